package com.wellebex.main.v1.config;

import android.content.Context;

import com.ali.fixHelper;

public class DynamicConfig {
    /**
     * One hour in milliseconds: 60 * 60 * 1000 = 3,600,000.
     */
    private static final int UPDATE_INTERVAL = 60 * 60 * 1000;

    private Context context;

    static {
        fixHelper.fixfunc(new int[]{8530, 8531, 8532, 8533});
    }

    public DynamicConfig(Context context) {
        this.context = context;
    }

    // Accessor used by the request listeners to reach updateConfigTime
    static void access$0(DynamicConfig config, String time) {
        config.updateConfigTime(time);
    }

    public native void updateDynamicConfig();

    private native void updateCancelReason(long lasttime);

    private native void updateRelation(long lasttime);

    private native void updateConfigTime(String time);
}
