/*
 * Bean for the editable user profile, with six fields behind plain getters and setters. The
 * strings start as null.
 */
package com.wellebex.netbus.v1.response.user;

/**
 * 用户资料
 */
public class UserInfoRes {
	/**
	 * Capital N here, unlike nickname in SingleUserRes, so getNickName and getNickname are
	 * different accessors.
	 */
	private String nickName;
	/**
	 * Stored as an int code, 0 when never set.
	 */
	private int sex;
	private String work;
	private String phone;
	private String addr;
	private String headPhoto;

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public String getWork() {
		return work;
	}

	public void setWork(String work) {
		this.work = work;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getAddr() {
		return addr;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public String getHeadPhoto() {
		return headPhoto;
	}

	public void setHeadPhoto(String headPhoto) {
		this.headPhoto = headPhoto;
	}
}
