package com.wellebex.queue.v1.activity;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.ui.materialdialogs.MaterialDialog;

/**
 * 排队提醒提示框
 */
public class QueueAlertActivity extends WellebexBaseActivity {
    private MaterialDialog mDialog;

    static {
        // Runs once at class initialisation with one value for each of the seven ids.
        fixHelper.fixfunc(new int[]{7653, 7654, 7655, 7656, 7657, 7658, 7659});
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native String getTag();

    @Override
    protected native void initLayout();

    /**
     * 播放铃声
     */
    private native void playRing();

    /**
     * 震动
     */
    private native void playVibration();

    /**
     * Runs when the activity is torn down.
     */
    @Override
    protected native void onDestroy();

    /**
     * Also ends the alert when the activity is closed.
     */
    @Override
    public native void finish();

}
