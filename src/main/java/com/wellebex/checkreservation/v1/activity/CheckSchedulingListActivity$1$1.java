package com.wellebex.checkreservation.v1.activity;

import com.ali.fixHelper;
import com.nineoldandroids.animation.Animator;

/**
 * Animation listener created inside the activity's first nested class, with four native callbacks.
 */
class CheckSchedulingListActivity$1$1 implements Animator.AnimatorListener {
    final CheckSchedulingListActivity$1 this$1;

    static {
        // Binds the four animator callbacks below. Ids must stay in step with the declarations.
        fixHelper.fixfunc(new int[]{6483, 6484, 6485, 6486});
    }

    CheckSchedulingListActivity$1$1(CheckSchedulingListActivity$1 outer) {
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
