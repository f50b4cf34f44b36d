/*
 * Drives the pay-deadline countdown in one registration row. On each tick from the holder's
 * CustomTimerTextView, it either rewrites the text through the holder's formatter or, near expiry,
 * stops the timer and hides both the countdown and the button row. It reaches the holder's private
 * views through MyRegListViewHolder's package-level static accessors.
 */
package com.wellebex.register.v1.viewholder;

import android.view.View;

import com.wellebex.netbus.v1.response.register.RegisterListRes;
import com.wellebex.ui.textview.CustomTimerTextView;
import com.wellebex.ui.textview.CustomTimerTextView.TimerCountDownListener;

//缴费倒计时监听器
class MyRegCountDownListener implements TimerCountDownListener {

    private final RegisterListRes itemData;
    final MyRegListViewHolder holder;

    MyRegCountDownListener(MyRegListViewHolder holder, RegisterListRes itemData) {
        this.holder = holder;
        this.itemData = itemData;
    }

    @Override
    public void onCountDowm(long millionSeconds) {
        CustomTimerTextView payInfoView = MyRegListViewHolder.getPayInfoView(holder);
        // At 1000 ms or less the row counts as expired, so 1500 ms still shows "1秒" while 1000 ms
        // hides the row.
        if (millionSeconds <= 1000L) {
            // 缴费时间已到，隐藏倒计时和操作按钮
            payInfoView.stopRun();
            payInfoView.setVisibility(View.GONE);
            MyRegListViewHolder.getBtnContainer(holder).setVisibility(View.GONE);
        } else {
            payInfoView.setText(MyRegListViewHolder.formatCountDown(holder, millionSeconds));
        }
    }
}
