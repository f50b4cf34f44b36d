/*
 * Click handler for each search history entry. The tapped view is a TextView holding the word, and
 * that word is searched again, which also moves it to the front of the history.
 */
package com.wellebex.wiki.v1.activity;

import android.widget.TextView;
import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class WikiSearchActivity$5 extends OnClickEffectiveListener {
    final WikiSearchActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{8609, 1});
    }

    WikiSearchActivity$5(WikiSearchActivity wikiSearchActivity) {
        this.this$0 = wikiSearchActivity;
    }

    @Override
    public void onClickEffective(View view) {
        WikiSearchActivity.access$0(this$0, ((TextView) view).getText().toString());
    }
}
