/*
 * Handles both payment-success buttons: the detail button opens the registration list, any other
 * view opens the queue patient screen, and the success screen closes in either case.
 */
package com.wellebex.register.v1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.queue.v1.activity.QueuePatientActivity;

/**
 * 按钮点击
 */

class PaySuccessClickListener implements View.OnClickListener {

    static {
        fixHelper.fixfunc(new int[]{7191, 1});
    }

    /**
     * 活动对象
     */
    final PaySuccessActivity activity;

    PaySuccessClickListener(PaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 查看挂号单或去排队报到
        activity.openNewActivity(view.getId() == R.id.regPayBtnDetail ? MyRegListActivity.class : QueuePatientActivity.class);
        // Finishing here means Back does not return to the success screen.
        activity.finish();
    }
}
