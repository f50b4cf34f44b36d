/*
 * Chooses a user screen from an action or a bundle flag and starts it. Extras are copied through
 * unchanged, and a new task is added when the caller is not an Activity. The action constants are
 * checked first, then the screenType extra, and registration is the default.
 */
package com.wellebex.user.v1.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 用户模块的界面跳转
 */
public class UserNewsScreenManager {

    public static final String PARAM_SCREEN_TYPE = "screenType";
    public static final String PARAM_LINK = "link";
    public static final String PARAM_TITLE = "title";
    public static final String PARAM_SEX = "sex";

    static final String USER_ACTION_VERIFY = "verify";
    static final String USER_FORWARD_INFO = "info";
    static final String USER_FORWARD_PUSH = "push";

    static void jumpUserScreenNew(Context from, String action, Bundle bundle) {
        Class<?> target;
        if (USER_FORWARD_INFO.equals(action)) {
            target = UserInfoActivity.class;
        } else if (USER_FORWARD_PUSH.equals(action)) {
            target = UserSettingActivity.class;
        } else if (bundle != null && String.valueOf(UserVerificateActivity.UserVerificationFlag.FORGOT_PSW)
                .equals(bundle.getString(PARAM_SCREEN_TYPE))) {
            target = UserForgetPswActivity.class;
        } else {
            // Any unmatched action, including null, opens registration.
            target = UserRegisterActivity.class;
        }
        Intent intent = new Intent(from, target);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // A non-Activity context, such as the application, cannot start an activity without
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }
}
