package com.wellebex.umeng.manager;

import android.view.View;

import com.ali.fixHelper;

class ContentClickListener implements View.OnClickListener {
    final ShareContentManager manager;

    static {
        fixHelper.fixfunc(new int[]{3355, 1});
    }

    /**
     * Keeps a strong reference to the manager for as long as this listener is attached to a view.
     */
    ContentClickListener(ShareContentManager manager) {
        this.manager = manager;
    }

    @Override
    public native void onClick(View v);
}
