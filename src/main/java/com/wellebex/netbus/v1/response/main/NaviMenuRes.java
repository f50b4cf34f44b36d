/*
 * Home menu item bean; its fields are protected, so a subclass can read them directly without the
 * getters.
 */
package com.wellebex.netbus.v1.response.main;

/**
 * 首页导航菜单项；linkType "0" 为本地界面（按 appCode 查 NaviActionConfig），"1" 为网页（link）
 */
public class NaviMenuRes {

	protected String appCode;
	protected String img;
	protected String title;
	/**
	 * linkType is a String, so compare it with equals("0") or equals("1"), not ==; null matches
	 * neither branch.
	 */
	protected String linkType;
	/**
	 * Holds the web address used in the "1" case; appCode holds the key used in the "0" case.
	 */
	protected String link;

	public String getAppCode() {
		return appCode;
	}

	public void setAppCode(String appCode) {
		this.appCode = appCode;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getLinkType() {
		return linkType;
	}

	public void setLinkType(String linkType) {
		this.linkType = linkType;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}
}
