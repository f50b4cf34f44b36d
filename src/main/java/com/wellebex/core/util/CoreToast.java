/*
 * Shows a short toast, which must be called on a thread with a Looper, usually the main thread.
 */
package com.wellebex.core.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 短提示
 */
public class CoreToast {

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
