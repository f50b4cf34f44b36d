/*
 * Copies id, title, img and url from a server banner into this subclass; other fields keep their
 * defaults.
 */
package com.wellebex.main.v1.entity.db;

import com.wellebex.netbus.v1.response.main.BannerInfoRes;

/**
 * 首页轮播图项
 */
public class BannerItemDB extends BannerInfoRes {

    public BannerItemDB(BannerInfoRes res) {
        setId(res.getId());
        setTitle(res.getTitle());
        setImg(res.getImg());
        setUrl(res.getUrl());
    }
}
