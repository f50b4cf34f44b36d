package com.wellebex.checkreservation.v1.activity;

import com.ali.fixHelper;
import com.nineoldandroids.animation.Animator;

/**
 * Second animation listener owned by the same nested class, separate from
 * CheckSchedulingListActivity$1$1.
 */
class CheckSchedulingListActivity$1$2 implements Animator.AnimatorListener {
    final CheckSchedulingListActivity$1 this$1;

    static {
        // Binds the four animator callbacks below when the class loads.
        fixHelper.fixfunc(new int[]{6471, 6472, 6473, 6474});
    }

    CheckSchedulingListActivity$1$2(CheckSchedulingListActivity$1 outer) {
        this$1 = outer;
    }

    @Override
    public native void onAnimationCancel(Animator animation);

    @Override
    public native void onAnimationEnd(Animator animation);

    @Override
    public native void onAnimationRepeat(Animator animation);

    @Override
    public native void onAnimationStart(Animator animation);
}
