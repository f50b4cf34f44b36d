/*
 * Runs a search with the keyword box's text for any editor action, whatever the action id or key
 * event, and returns true so the event counts as consumed.
 */
package com.wellebex.wiki.v1.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import com.ali.fixHelper;

class WikiSearchActivity$2 implements TextView.OnEditorActionListener {
    final WikiSearchActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{8465, 1});
    }

    WikiSearchActivity$2(WikiSearchActivity wikiSearchActivity) {
        this.this$0 = wikiSearchActivity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        WikiSearchActivity.access$0(this$0, textView.getText().toString());
        return true;
    }
}
