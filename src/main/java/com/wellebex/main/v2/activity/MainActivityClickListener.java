package com.wellebex.main.v2.activity;

import android.view.View;

import com.ali.fixHelper;

/**
 * A click listener that holds its activity, so it must not outlive the activity.
 */
class MainActivityClickListener implements View.OnClickListener {
    final MainActivity activity;

    static {
        fixHelper.fixfunc(new int[]{8683, 1});
    }

    MainActivityClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The handler reads from the activity, so it works only while the activity is alive.
     */
    @Override
    public native void onClick(View v);
}
