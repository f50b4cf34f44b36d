/*
 * Wraps a MaterialDialog builder with a fixed title and a confirm button. A cancel button is added
 * only when a cancel callback is set. The setters return this so calls can be chained. show()
 * attaches a callback that forwards button presses to whichever listeners are stored at the moment
 * of the press.
 */
package com.wellebex.user.v1.activity;

import android.content.Context;

import com.wellebex.ui.materialdialogs.MaterialDialog;

/**
 * 提示框：一段内容，确定按钮；设了取消回调时再加取消按钮
 */
class CommAlertDialog {

    interface OnPositiveLisenter {
        void onPositiveLisenter(MaterialDialog dialog);
    }

    interface OnNegativeLisenter {
        void onNegativeLisenter(MaterialDialog dialog);
    }

    private final MaterialDialog.Builder builder;

    private OnPositiveLisenter positive;

    private OnNegativeLisenter negative;

    CommAlertDialog(Context context, boolean cancelable) {
        // Title and confirm text are fixed here; only the content and the cancelable flag are set
        // later.
        builder = new MaterialDialog.Builder(context).title("提示").positiveText("确定").cancelable(cancelable);
    }

    /** @param autoDismiss 点按钮后关闭 */
    CommAlertDialog(Context context, boolean cancelable, boolean autoDismiss) {
        this(context, cancelable);
        // With autoDismiss false the dialog stays open after a button press, so the listener has
        // to dismiss it.
        builder.autoDismiss(autoDismiss);
    }

    CommAlertDialog setAlertContent(String content) {
        builder.content(content);
        return this;
    }

    CommAlertDialog setCancelable(boolean cancelable) {
        builder.cancelable(cancelable);
        return this;
    }

    CommAlertDialog setOnPositiveLisenter(OnPositiveLisenter listener) {
        positive = listener;
        return this;
    }

    CommAlertDialog setOnNegativeLisenter(OnNegativeLisenter listener) {
        negative = listener;
        // Setting this listener is the only thing that adds the cancel button. Passing null still
        // shows the button, but it does nothing beyond auto-dismiss.
        builder.negativeText("取消");
        return this;
    }

    MaterialDialog show() {
        // Each call replaces the callback and builds and shows a new dialog from the same builder.
        return builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                // The fields are read at press time, so listeners changed after show() still take
                // effect.
                if (positive != null) {
                    positive.onPositiveLisenter(dialog);
                }
            }

            @Override
            public void onNegative(MaterialDialog dialog) {
                if (negative != null) {
                    negative.onNegativeLisenter(dialog);
                }
            }
        }).show();
    }
}
