/*
 * Retry handler for the main wiki screen's failure view: a tap calls getWikiBoardList on the outer
 * activity, which restarts the progress indicator and sends the board request again.
 */
package com.wellebex.wiki.v1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class WikiMainActivity$2$3 extends OnClickEffectiveListener {
    final WikiMainActivity$2 this$1;

    static {
        fixHelper.fixfunc(new int[]{8537, 1});
    }

    WikiMainActivity$2$3(WikiMainActivity$2 listener) {
        this.this$1 = listener;
    }

    @Override
    public void onClickEffective(View view) {
        WikiMainActivity.access$6(WikiMainActivity$2.access$1(this$1));
    }
}
