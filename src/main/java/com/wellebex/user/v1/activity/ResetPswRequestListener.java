/*
 * Handles the server's verdict on a security-question answer from UserForgetSecurityActivity. True
 * opens the new-password screen. False opens a dialog offering the patient-name route through
 * ResetPswDialogCallback, or another try. A request failure only toasts the message.
 */
package com.wellebex.user.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.ui.materialdialogs.MaterialDialog;

import java.util.List;

import android.widget.Toast;

class ResetPswRequestListener implements IHttpRequestListener<Boolean> {
    final UserForgetSecurityActivity activity;

    static {
        fixHelper.fixfunc(new int[]{109, 110, 111});
    }

    ResetPswRequestListener(UserForgetSecurityActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onFail(String errorNo, String errorMsg) {
        CustomToast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
    }


    public void onSuccess(Boolean action, List<Boolean> data, String extra) {
        if (action) {
            activity.openModifyPsw();
        } else {
            new MaterialDialog.Builder(activity).title("提示").content("答案不正确，可换一个问题，或用就诊人姓名找回")
                    .positiveText("用就诊人姓名").negativeText("再试一次").callback(new ResetPswDialogCallback(this)).show();
        }
    }
}
