/*
 * Shows a text toast for the given context, with either short or long duration.
 */
package com.wellebex.hosinfo.v1.activity;

import android.content.Context;
import android.widget.Toast;

class ToastUtils {

    static void showShortToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    static void showLongToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
