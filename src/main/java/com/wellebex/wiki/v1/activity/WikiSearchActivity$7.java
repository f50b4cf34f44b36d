/*
 * Click handler for each hot search word view: the word on the tapped TextView is searched, so it
 * enters the search history just like a typed keyword.
 */
package com.wellebex.wiki.v1.activity;

import android.widget.TextView;
import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class WikiSearchActivity$7 extends OnClickEffectiveListener {
    final WikiSearchActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{8502, 1});
    }

    WikiSearchActivity$7(WikiSearchActivity wikiSearchActivity) {
        this.this$0 = wikiSearchActivity;
    }

    @Override
    public void onClickEffective(View view) {
        WikiSearchActivity.access$0(this$0, ((TextView) view).getText().toString());
    }
}
