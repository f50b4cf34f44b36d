/*
 * Slides the refresh notice back out after it has been shown. When the animation this listener
 * watches ends, the listener waits ten seconds on the notice view's message queue. It then
 * animates the notice upward by the stored notice height. CheckSchedulingListActivity$1$2 handles
 * the end of that slide and hides the view. The cancel, repeat and start callbacks do nothing.
 */
package com.wellebex.checkreservation.v1.activity;

import com.nineoldandroids.animation.ObjectAnimator;
import android.view.View;
import com.ali.fixHelper;
import com.nineoldandroids.animation.Animator;

class CheckSchedulingListActivity$1$1 implements Animator.AnimatorListener {
    final CheckSchedulingListActivity$1 this$1;

    static {
        fixHelper.fixfunc(new int[]{6483, 6484, 6485, 6486});
    }

    CheckSchedulingListActivity$1$1(CheckSchedulingListActivity$1 outer) {
        this$1 = outer;
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Both values are read once, when the first animation ends, and the delayed runnable
        // captures them as finals.
        final View notice = CheckSchedulingListActivity.access$4(this$1.this$0);
        final float height = CheckSchedulingListActivity.access$6(this$1.this$0);
        // REFRESH_NOTICE_TIP_DISAPPEAR_DELAY 后滑出
        notice.postDelayed(new Runnable() {
            @Override
            public void run() {
                // translationY runs from 0 to -height, so the notice rises by exactly
                // refreshNoticeTipHeight pixels, for example 108px on a density-3.0 screen.
                ObjectAnimator out = ObjectAnimator.ofFloat(notice, "translationY", 0, -height);
                // The notice becomes GONE only after this slide finishes, not when it starts.
                out.addListener(new CheckSchedulingListActivity$1$2(this$1));
                out.start();
            }
        }, 10 * 1000L);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAnimationStart(Animator animation) {

    }
}
