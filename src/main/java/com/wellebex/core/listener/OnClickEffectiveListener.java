/*
 * A click listener that forwards to onClickEffective only when 500 ms have passed since the last
 * accepted click.
 */
package com.wellebex.core.listener;

import android.view.View;

/**
 * 防重复点击：间隔过短的点击被忽略
 */
public abstract class OnClickEffectiveListener implements View.OnClickListener {

    private static final long MIN_INTERVAL = 500;

    private long lastClickTime;

    public abstract void onClickEffective(View view);

    /**
     * For clicks at 1000, 1300 and 1600 ms, the second is dropped and the third passes, since the
     * gap is measured from 1000.
     */
    @Override
    public final void onClick(View view) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_INTERVAL) {
            lastClickTime = now;
            onClickEffective(view);
        }
    }
}
