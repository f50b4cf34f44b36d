/*
 * Shows a queue reminder as a dialog that cannot be cancelled, with the text from the queContent
 * extra and an OK button that closes the activity. The queRingType extra picks the default
 * notification sound, vibration, both or neither.
 */
package com.wellebex.queue.v1.activity;

import com.ali.fixHelper;
import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Vibrator;

import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.ui.materialdialogs.MaterialDialog;

/**
 * 排队提醒提示框
 */
public class QueueAlertActivity extends WellebexBaseActivity {
    /**
     * Kept so that finish and onDestroy can dismiss the dialog before the activity's window goes
     * away.
     */
    private MaterialDialog mDialog;

    static {
        fixHelper.fixfunc(new int[]{7653, 7654, 7655, 7656, 7657, 7658, 7659});
    }

    @Override
    protected int getLayoutId() {
        // 只显示提示框
        return 0;
    }

    @Override
    protected String getTag() {
        return "QueueAlertActivity";
    }

    @Override
    protected void initLayout() {
        mDialog = new MaterialDialog.Builder(this).title(R.string.queue_alert_title)
                .content(getIntent().getStringExtra("queContent")).positiveText(R.string.queue_alert_ok)
                .cancelable(false).callback(new QueueAlertActivity$1(this)).show();
        // 铃声 1、震动 2，可同时
        int ringType = getIntent().getIntExtra("queRingType", 0);
        // The two bits are tested separately: 3 plays the sound and vibrates, and 0 (also the
        // default when the extra is missing) does neither.
        if ((ringType & 1) != 0) {
            playRing();
        }
        if ((ringType & 2) != 0) {
            playVibration();
        }
    }

    /**
     * 播放铃声
     */
    private void playRing() {
        Ringtone ringtone = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        // getRingtone returns null when no ringtone can be resolved for the default notification
        // URI.
        if (ringtone != null) {
            ringtone.play();
        }
    }

    /**
     * 震动
     */
    private void playVibration() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            // The pattern starts at once, vibrates 500 ms, pauses 300 ms and vibrates 500 ms; the
            // repeat index -1 plays it only once.
            vibrator.vibrate(new long[]{0, 500, 300, 500}, -1);
        }
    }

    @Override
    protected void onDestroy() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        super.finish();
    }

}
