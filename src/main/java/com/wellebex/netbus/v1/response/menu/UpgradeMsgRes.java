/*
 * Update-check reply bean with getter/setter pairs; updateType is a string code, not a number.
 */
package com.wellebex.netbus.v1.response.menu;

/**
 * 版本更新：updateType "0" 无更新，"1" 可选更新，"2" 强制更新
 */
public class UpgradeMsgRes {

	/**
	 * Compare with equals against "0", "1" or "2"; a null value matches none of them.
	 */
	private String updateType;
	private String updatePath;	// 安装包地址
	/**
	 * title and content are plain strings with no format applied here.
	 */
	private String title;
	private String content;

	public String getUpdateType() {
		return updateType;
	}

	public void setUpdateType(String updateType) {
		this.updateType = updateType;
	}

	public String getUpdatePath() {
		return updatePath;
	}

	public void setUpdatePath(String updatePath) {
		this.updatePath = updatePath;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
