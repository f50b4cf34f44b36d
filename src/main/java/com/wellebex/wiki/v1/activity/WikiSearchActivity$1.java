/*
 * Click handler for the search screen's cancel text: it calls WikiSearchActivity.finish, which
 * first dismisses a visible result popup and then closes the screen.
 */
package com.wellebex.wiki.v1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class WikiSearchActivity$1 extends OnClickEffectiveListener {
    final WikiSearchActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{8483, 1});
    }

    WikiSearchActivity$1(WikiSearchActivity wikiSearchActivity) {
        this.this$0 = wikiSearchActivity;
    }

    @Override
    public void onClickEffective(View view) {
        this$0.finish();
    }
}
