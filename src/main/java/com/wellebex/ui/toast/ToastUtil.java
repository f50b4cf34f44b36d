/*
 * Shows a toast on the application context taken from Ioc, so it needs no Activity; the style only
 * picks the duration.
 */
package com.wellebex.ui.toast;

import android.widget.Toast;

import com.wellebex.core.app.Ioc;

/**
 * 全局提示：警告类提示显示得久一些
 */
public class ToastUtil {

    public static void showToast(ToastStyle style, String text) {
        Toast.makeText(Ioc.getIoc().getApplication(), text,
                style == ToastStyle.WARNING ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
