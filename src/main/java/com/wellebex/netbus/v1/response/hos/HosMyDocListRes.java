/*
 * Row bean for a followed doctor: name, title, hospital, office, photo and specialties as strings,
 * plus a reminder flag and the follow state.
 */
package com.wellebex.netbus.v1.response.hos;

/**
 * 关注的医生
 */
public class HosMyDocListRes {

	private String docName;
	private String title;
	private String hosName;
	private String officeName;
	private String photo;
	private String goodAt;
	/** 1：有该医生的关注提醒 */
	private int notifyStatic;
	private boolean follow;

	public String getDocName() {
		return docName;
	}

	public void setDocName(String docName) {
		this.docName = docName;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getHosName() {
		return hosName;
	}

	public void setHosName(String hosName) {
		this.hosName = hosName;
	}

	public String getOfficeName() {
		return officeName;
	}

	public void setOfficeName(String officeName) {
		this.officeName = officeName;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getGoodAt() {
		return goodAt;
	}

	public void setGoodAt(String goodAt) {
		this.goodAt = goodAt;
	}

	/**
	 * Returns the raw int; nothing here maps it to a meaning.
	 */
	public int getNotifyStatic() {
		return notifyStatic;
	}

	public void setNotifyStatic(int notifyStatic) {
		this.notifyStatic = notifyStatic;
	}

	public boolean isFollow() {
		return follow;
	}

	/**
	 * Writes follow; it is named setIsFollow, while the getter is isFollow.
	 */
	public void setIsFollow(boolean follow) {
		this.follow = follow;
	}
}
