/*
 * Handles the reply to saving the exam reminder date. On success it returns CONST_REFRESH_CODE
 * with the chosen alertDate, read through access$0, in the result intent and finishes the
 * activity. On failure it shows the server message and leaves the screen open so the user can try
 * again.
 */
package com.wellebex.gravida.v1.activity;

import com.wellebex.gravida.v1.contants.GravidaContants;
import com.wellebex.core.constant.BaseConst;
import android.content.Intent;
import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

class GravidaAlertSettingActivity$1$1 implements IHttpRequestListener<Boolean> {
    final GravidaAlertSettingActivity this$1;

    static {
        fixHelper.fixfunc(new int[]{6476, 6477, 6478});
    }

    GravidaAlertSettingActivity$1$1(GravidaAlertSettingActivity this$1) {
        this.this$1 = this$1;
    }

    public void onSuccess(Boolean result, List<Boolean> resultList, String url) {
        this$1.setResult(BaseConst.CONST_REFRESH_CODE, new Intent().putExtra(
                GravidaContants.BUNDLE_DATA_GRAVIDA_EXAM_ALERT_VALUE, GravidaAlertSettingActivity.access$0(this$1)));
        this$1.finish();
    }

    @Override
    public void onFail(String errorCode, String errorMessage) {
        this$1.showToast(errorMessage);
    }

}
