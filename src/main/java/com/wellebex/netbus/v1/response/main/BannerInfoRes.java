/*
 * Home banner item as a plain bean with a getter and setter for each of id, title, img and url.
 */
package com.wellebex.netbus.v1.response.main;

/**
 * 首页轮播图
 */
public class BannerInfoRes {

	/**
	 * Primitive long, so an unset id reads as 0, not null.
	 */
	private long id;
	private String title;
	private String img;
	private String url;	// 点击打开的网页

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
