package com.wellebex.wiki.v1.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnItemClickEffectiveListener;

/**
 * Row click handler. It only receives clicks that OnItemClickEffectiveListener passes on as
 * effective.
 */
class WikiArticleListFragment$2 extends OnItemClickEffectiveListener {
    final WikiArticleListFragment fragment;

    static {
        // The native onItemClickEffective body is registered when the class loads.
        fixHelper.fixfunc(new int[]{2050, 1});
    }

    WikiArticleListFragment$2(WikiArticleListFragment wikiArticleListFragment) {
        this.fragment = wikiArticleListFragment;
    }

    @Override
    public native void onItemClickEffective(AdapterView<?> adapterView, View view, int i, long j);
}
