/*
 * Handles the result of the cancel request. A failure shows the server message as a toast. A
 * success posts MyRegUpdateEvent, so the registration list reloads on its next resume, and then
 * shows a dialog whose OK button closes the cancel screen.
 */
package com.wellebex.register.v1.activity;

import com.wellebex.R;
import com.wellebex.register.v1.event.MyRegUpdateEvent;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import de.greenrobot.event.EventBus;
import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

/**
 * 退号完成异步回调
 */

class RegCancelSubmitListener implements IHttpRequestListener<Boolean> {
    /**
     * 上级对象
     */
    final RegCancelSubmitClickListener listener;

    static {
        fixHelper.fixfunc(new int[]{6617, 6618, 6619});
    }

    RegCancelSubmitListener(RegCancelSubmitClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFail(String s, String s1) {
        listener.activity.showToast(s1);
    }


    public void onSuccess(Boolean aBoolean, List<Boolean> list, String s) {
        EventBus.getDefault().post(new MyRegUpdateEvent());
        // The dialog cannot be cancelled, so the screen closes only through its positive button.
        new MaterialDialog.Builder(listener.activity).content(R.string.reg_cancel_success).positiveText(R.string.reg_ok)
                .cancelable(false).callback(new RegCancelConfirmCallback(this)).show();
    }
}
