/*
 * Event carrying a list of favorite articles; the list is kept by reference, exactly as it was
 * given.
 */
package com.wellebex.wiki.v1.event;

import com.wellebex.netbus.v1.response.wiki.WikiMyArticleListRes;

import java.util.List;

/**
 * 取消收藏的文章
 */
public class FavArticleUpdateEvent {
    private final List<WikiMyArticleListRes> favList;

    public FavArticleUpdateEvent(List<WikiMyArticleListRes> favList) {
        this.favList = favList;
    }

    public List<WikiMyArticleListRes> getFavList() {
        return favList;
    }
}
