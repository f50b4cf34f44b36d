/*
 * Handles the server's check of the patient name typed in UserForgetPatientActivity. Success opens
 * the new-password screen. The error code that isNoPatient recognises opens a dialog whose
 * positive button clears the name field through PatientDialogCallback. Any other failure is shown
 * as a toast.
 */
package com.wellebex.user.v1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.ui.materialdialogs.MaterialDialog;

import java.util.List;

import android.widget.Toast;

class CheckPatientListener implements IHttpRequestListener<Boolean> {
    final UserForgetPatientActivity activity;

    static {
        fixHelper.fixfunc(new int[]{5675, 5676, 5677});
    }

    CheckPatientListener(UserForgetPatientActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(String errorNo, String errorMsg) {
        if (UserForgetPatientActivity.isNoPatient(errorNo)) {
            new MaterialDialog.Builder(activity).title("提示").content(errorMsg).positiveText("重新输入")
                    .callback(new PatientDialogCallback(this)).show();
        } else {
            CustomToast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * The Boolean result is not read, so any success counts as a match.
     */
    public void onSuccess(Boolean action, List<Boolean> data, String extra) {
        activity.openModifyPsw();
    }
}
