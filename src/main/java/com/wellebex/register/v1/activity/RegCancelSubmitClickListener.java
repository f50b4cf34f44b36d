/*
 * Sends the cancellation request for the activity's registration with the text of the selected
 * reason, or shows a toast when no reasons exist.
 */
package com.wellebex.register.v1.activity;

import com.wellebex.R;
import com.wellebex.netbus.v1.request.RegisterRequestManager;
import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

/**
 * 退号提交按钮点击响应
 */

class RegCancelSubmitClickListener extends OnClickEffectiveListener {
    /**
     * 上级对象
     */
    final RegCancelActivity activity;

    static {
        fixHelper.fixfunc(new int[]{6295, 1});
    }

    RegCancelSubmitClickListener(RegCancelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickEffective(View view) {
        CharSequence[] reasons = RegCancelActivity.getReasons(activity);
        if (reasons.length == 0) {
            activity.showToast(activity.getString(R.string.reg_cancel_no_reason));
            return;
        }
        // The reason is sent as its display text, not its code; the response goes to a new
        // RegCancelSubmitListener.
        RegisterRequestManager.cancel(activity, RegCancelActivity.getRegId(activity),
                reasons[RegCancelActivity.getSelectPosition(activity)].toString(), new RegCancelSubmitListener(this));
    }
}
