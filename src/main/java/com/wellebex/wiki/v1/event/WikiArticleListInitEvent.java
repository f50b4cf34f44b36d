/*
 * Event carrying the index of the tab whose list should start loading.
 */
package com.wellebex.wiki.v1.event;

/**
 * 文章Tab被选中，该页开始加载
 */
public class WikiArticleListInitEvent {
    public final int position;

    public WikiArticleListInitEvent(int position) {
        this.position = position;
    }
}
