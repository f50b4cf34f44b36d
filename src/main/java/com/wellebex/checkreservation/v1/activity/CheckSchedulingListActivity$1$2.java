/*
 * Last step of the refresh notice's exit: when the upward slide started in
 * CheckSchedulingListActivity$1$1 ends, the notice view is set to GONE and the other callbacks do
 * nothing.
 */
package com.wellebex.checkreservation.v1.activity;

import android.view.View;
import com.ali.fixHelper;
import com.nineoldandroids.animation.Animator;

class CheckSchedulingListActivity$1$2 implements Animator.AnimatorListener {
    final CheckSchedulingListActivity$1 this$1;

    static {
        fixHelper.fixfunc(new int[]{6471, 6472, 6473, 6474});
    }

    CheckSchedulingListActivity$1$2(CheckSchedulingListActivity$1 outer) {
        this$1 = outer;
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // GONE, rather than INVISIBLE, removes the notice from layout, so its translated position
        // no longer takes up space.
        CheckSchedulingListActivity.access$4(this$1.this$0).setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAnimationStart(Animator animation) {

    }
}
