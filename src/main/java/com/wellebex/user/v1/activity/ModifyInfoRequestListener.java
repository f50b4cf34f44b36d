package com.wellebex.user.v1.activity;

import android.support.v7.widget.Toolbar;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

/**
 * Result of the profile-field update, holding the menu listener that started it.
 */
class ModifyInfoRequestListener implements IHttpRequestListener{
    final Toolbar.OnMenuItemClickListener menuItemClickListener;

    static {
        fixHelper.fixfunc(new int[]{2289, 2290, 2291});
    }

    ModifyInfoRequestListener(Toolbar.OnMenuItemClickListener menuItemClickListener) {
        this.menuItemClickListener = menuItemClickListener;
    }
    native @Override
    public void onFail(String errorNo, String errorMsg);

    native @Override
    public void onSuccess(Object action, List data, String extra);

    /**
     * Typed Boolean overload beside the raw interface onSuccess.
     */
    public native void onSuccess(Boolean action, List<Boolean> data, String extra);
}
