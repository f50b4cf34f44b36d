/*
 * Share payload bean whose title, text, logo, link and QR image address are all strings with
 * getter/setter pairs.
 */
package com.wellebex.netbus.v1.response.menu;

/**
 * 分享内容
 */
public class MenuShareRes {

	/**
	 * Field names are all lowercase; if the mapper binds by field or property name, renaming them
	 * stops incoming keys from matching.
	 */
	private String sharetitle;
	private String sharecontent;
	private String sharelogo;
	private String shareurl;
	private String qrcode;	// 二维码图片地址

	public String getSharetitle() {
		return sharetitle;
	}

	public void setSharetitle(String sharetitle) {
		this.sharetitle = sharetitle;
	}

	public String getSharecontent() {
		return sharecontent;
	}

	public void setSharecontent(String sharecontent) {
		this.sharecontent = sharecontent;
	}

	public String getSharelogo() {
		return sharelogo;
	}

	public void setSharelogo(String sharelogo) {
		this.sharelogo = sharelogo;
	}

	public String getShareurl() {
		return shareurl;
	}

	public void setShareurl(String shareurl) {
		this.shareurl = shareurl;
	}

	public String getQrcode() {
		return qrcode;
	}

	public void setQrcode(String qrcode) {
		this.qrcode = qrcode;
	}
}
