/*
 * An item click listener that forwards only when 500 ms have passed since the last accepted click.
 */
package com.wellebex.core.listener;

import android.view.View;
import android.widget.AdapterView;

/**
 * 防重复点击的列表项监听
 */
public abstract class OnItemClickEffectiveListener implements AdapterView.OnItemClickListener {

    private static final long MIN_INTERVAL = 500;

    private long lastClickTime;

    public abstract void onItemClickEffective(AdapterView<?> parent, View view, int position, long id);

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        long now = System.currentTimeMillis();
        // One timestamp covers all rows, so a tap on row 2 within 500 ms of a tap on row 1 is
        // dropped. The first tap always passes because lastClickTime starts at 0.
        if (now - lastClickTime >= MIN_INTERVAL) {
            lastClickTime = now;
            onItemClickEffective(parent, view, position, id);
        }
    }
}
