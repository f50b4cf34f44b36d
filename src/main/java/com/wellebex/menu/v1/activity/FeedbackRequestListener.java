/*
 * Ends a feedback submission for FeedbackActivity. The progress dialog is always closed first,
 * then a success toast closes the screen, or an error toast leaves it open.
 */
package com.wellebex.menu.v1.activity;

import android.widget.Toast;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

/**
 * 请求回调监听器
 */
class FeedbackRequestListener implements IHttpRequestListener<Boolean> {
    final FeedbackActivity activity;

    static {
        fixHelper.fixfunc(new int[]{2107, 2108, 2109});
    }

    FeedbackRequestListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Boolean aBoolean, List<Boolean> list, String requestTag) {
        activity.cancelProgressDialog();
        // Only an explicit FALSE keeps the screen open without a message; true and null both count
        // as success.
        if (Boolean.FALSE.equals(aBoolean)) {
            return;
        }
        Toast.makeText(activity, R.string.wellebex_menu_feedback_success, Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    @Override
    public void onFail(String errNo, String errInfo) {
        activity.cancelProgressDialog();
        // The screen stays open with the entered text kept.
        Toast.makeText(activity, errInfo, Toast.LENGTH_SHORT).show();
    }
}
