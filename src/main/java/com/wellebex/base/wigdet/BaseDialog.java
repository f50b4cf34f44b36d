/*
 * Shows a login prompt that cannot be dismissed without a choice; its two buttons call back into
 * the given activity.
 */
package com.wellebex.base.wigdet;

import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.ui.materialdialogs.MaterialDialog;

/**
 * 界面共用的提示框
 */
public class BaseDialog {

    /** 提示登录：确定打开登录界面，取消关闭当前界面 */
    public void loginDialog(WellebexBaseActivity activity) {
        // cancelable(false) keeps back presses and outside taps from dismissing the prompt, so one
        // of the two buttons must be chosen.
        new MaterialDialog.Builder(activity).content(R.string.please_login).positiveText(R.string.user_login_title)
                .negativeText(R.string.wiki_cancel).cancelable(false).callback(new LoginCallback(activity)).show();
    }

    /**
     * A static nested class that holds the activity explicitly instead of capturing an outer
     * BaseDialog instance.
     */
    private static class LoginCallback extends MaterialDialog.ButtonCallback {
        private final WellebexBaseActivity activity;

        LoginCallback(WellebexBaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPositive(MaterialDialog dialog) {
            activity.openLoginActivity();
        }

        @Override
        public void onNegative(MaterialDialog dialog) {
            activity.finish();
        }
    }
}
