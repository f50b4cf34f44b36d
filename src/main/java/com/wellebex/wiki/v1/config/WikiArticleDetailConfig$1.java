/*
 * Click handler that shows or hides one column's value view when its title is tapped.
 */
package com.wellebex.wiki.v1.config;

import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class WikiArticleDetailConfig$1 extends OnClickEffectiveListener {
    final WikiArticleDetailConfig config;
    private final TextView contentView;

    static {
        fixHelper.fixfunc(new int[]{7297, 1});
    }

    WikiArticleDetailConfig$1(WikiArticleDetailConfig wikiArticleDetailConfig, TextView textView) {
        this.config = wikiArticleDetailConfig;
        this.contentView = textView;
    }

    @Override
    public void onClickEffective(View view) {
        // Anything not VISIBLE, including INVISIBLE, becomes VISIBLE; VISIBLE becomes GONE, which
        // also frees its layout space.
        contentView.setVisibility(contentView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
