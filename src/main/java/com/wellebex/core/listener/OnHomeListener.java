/*
 * Turns system broadcasts into callbacks. startWatch registers one receiver for the system-dialog
 * close, screen-off and user-present actions and immediately calls onFirstEnterMain, and stopWatch
 * unregisters it. The listener must be set before startWatch, because both that call and every
 * broadcast use it without a null check.
 */
package com.wellebex.core.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 监听应用离开与回到前台的系统事件：Home 键、最近任务键、锁屏与解锁
 */
public class OnHomeListener {

    public interface OnHomePressedListener {
        void onHomePressed();

        void onHomeLongPressed();

        /** 锁屏 */
        void onLocked();

        /** 解锁回到桌面或应用 */
        void onUnLocked();

        /** 开始监听时（进入主界面） */
        void onFirstEnterMain();
    }

    private final Context context;

    private OnHomePressedListener listener;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
                // The system puts the cause in the reason extra. homekey and recentapps map to the
                // two key callbacks, and other reasons are ignored.
                String reason = intent.getStringExtra("reason");
                if ("homekey".equals(reason)) {
                    listener.onHomePressed();
                } else if ("recentapps".equals(reason)) {
                    listener.onHomeLongPressed();
                }
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                listener.onLocked();
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                listener.onUnLocked();
            }
        }
    };

    public OnHomeListener(Context context) {
        this.context = context;
    }

    public void setOnHomePressedListener(OnHomePressedListener listener) {
        this.listener = listener;
    }

    public void startWatch() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        context.registerReceiver(receiver, filter);
        listener.onFirstEnterMain();
    }

    /**
     * Call only after startWatch; unregistering a receiver that is not registered throws
     * IllegalArgumentException.
     */
    public void stopWatch() {
        context.unregisterReceiver(receiver);
    }
}
