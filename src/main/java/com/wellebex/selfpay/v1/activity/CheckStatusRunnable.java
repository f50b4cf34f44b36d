/*
 * Runnable that SelfpayPayActivity posts with a delay after a payment result; run calls access$1,
 * which makes the activity query whether the paid fees are still pending.
 */
package com.wellebex.selfpay.v1.activity;

import com.ali.fixHelper;

class CheckStatusRunnable implements Runnable {
    static {
        fixHelper.fixfunc(new int[]{3227, 1});
    }


    final SelfpayPayActivity activity;

    CheckStatusRunnable(SelfpayPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SelfpayPayActivity.access$1(activity);
    }
}
