/*
 * Splash ad bean with getter/setter pairs; showTime is a primitive int, so an absent value reads
 * as 0 ms.
 */
package com.wellebex.netbus.v1.response.main;

/**
 * 闪屏广告：图片地址与显示时长（毫秒）
 */
public class AdvertiseInfoRes {

	private String imgUrl;
	private int showTime;

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public int getShowTime() {
		return showTime;
	}

	public void setShowTime(int showTime) {
		this.showTime = showTime;
	}
}
