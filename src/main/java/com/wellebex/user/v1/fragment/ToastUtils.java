/*
 * Shows short toasts with the application context, so a message still appears after the calling
 * fragment is gone. The resource overload resolves the text first.
 */
package com.wellebex.user.v1.fragment;

import android.widget.Toast;

import com.wellebex.core.app.Ioc;

/**
 * 注册各步的提示
 */
class ToastUtils {

    private static final ToastUtils INSTANCE = new ToastUtils();

    static ToastUtils getInstance() {
        return INSTANCE;
    }

    void showToast(String text) {
        Toast.makeText(Ioc.getIoc().getApplication(), text, Toast.LENGTH_SHORT).show();
    }

    void showToast(int textId) {
        showToast(Ioc.getIoc().getApplication().getString(textId));
    }
}
