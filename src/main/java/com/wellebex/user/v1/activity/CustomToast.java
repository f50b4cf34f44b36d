/*
 * Creates a plain Toast without showing it, so the caller must call show().
 */
package com.wellebex.user.v1.activity;

import android.content.Context;
import android.widget.Toast;

/**
 * 用户模块的提示
 */
class CustomToast {

    static Toast makeText(Context context, String text, int duration) {
        return Toast.makeText(context, text, duration);
    }
}
