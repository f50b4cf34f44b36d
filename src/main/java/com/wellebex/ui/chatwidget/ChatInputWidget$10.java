package com.wellebex.ui.chatwidget;

import android.view.View;

import com.ali.fixHelper;
import com.nineoldandroids.animation.Animator;

/**
 * Animation callback for a single view. The target view and the show flag are fixed at
 * construction, so overlapping animations keep their own pair.
 */
class ChatInputWidget$10 implements Animator.AnimatorListener {
    final ChatInputWidget chatInputWidget;
    private final boolean show;
    private final View view;

    static {
        fixHelper.fixfunc(new int[]{5839, 5840, 5841, 5842});
    }

    ChatInputWidget$10(ChatInputWidget widget, boolean show, View view) {
        this.chatInputWidget = widget;
        this.show = show;
        this.view = view;
    }

    public void onAnimationStart(Animator animation) {
        if (show) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public void onAnimationEnd(Animator animation) {
        if (!show) {
            view.setVisibility(View.GONE);
        }
        view.setAlpha(1f);
    }

    public void onAnimationCancel(Animator animation) {
        onAnimationEnd(animation);
    }

    public void onAnimationRepeat(Animator animation) {
    }
}
