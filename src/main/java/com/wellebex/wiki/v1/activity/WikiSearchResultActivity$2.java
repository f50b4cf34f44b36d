package com.wellebex.wiki.v1.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnItemClickEffectiveListener;

/**
 * Opens a tapped article row; the effective-click base class filters the taps.
 */
class WikiSearchResultActivity$2 extends OnItemClickEffectiveListener {
    final WikiSearchResultActivity this$0;

    static {
        // Registers the native onItemClickEffective body.
        fixHelper.fixfunc(new int[]{5797, 1});
    }

    WikiSearchResultActivity$2(WikiSearchResultActivity wikiSearchResultActivity) {
        this.this$0 = wikiSearchResultActivity;
    }

    @Override
    public native void onItemClickEffective(AdapterView<?> adapterView, View view, int i, long j);
}
