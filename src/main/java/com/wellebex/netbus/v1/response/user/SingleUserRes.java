/*
 * Bean filled from a login response: the user id and token pair, plus profile fields for display.
 * Every field is a String and stays null until set, so callers must expect null for any field the
 * response leaves out.
 */
package com.wellebex.netbus.v1.response.user;

/**
 * 用户登录结果
 */
public class SingleUserRes {

	private String usId;
	private String accessToken;
	/**
	 * RefreshTokenRes has no refreshToken field, so that response carries no new value for this
	 * one.
	 */
	private String refreshToken;
	private String realName;
	private String phoneNo;
	/**
	 * Spelled nickname here but nickName in UserInfoRes, so the accessor names differ too.
	 */
	private String nickname;
	private String headPhoto;
	private String email;
	private String city;

	public String getUsId() {
		return usId;
	}

	public void setUsId(String usId) {
		this.usId = usId;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public String getRefreshToken() {
		return refreshToken;
	}

	public void setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getPhoneNo() {
		return phoneNo;
	}

	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getHeadPhoto() {
		return headPhoto;
	}

	public void setHeadPhoto(String headPhoto) {
		this.headPhoto = headPhoto;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}
}
