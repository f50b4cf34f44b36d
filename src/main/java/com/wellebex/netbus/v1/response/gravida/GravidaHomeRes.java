/*
 * Public-field bean for one home-screen entry; link holds a class name as text.
 */
package com.wellebex.netbus.v1.response.gravida;

/**
 * 孕期首页的一项：标题、说明、图标，link 为打开的界面类名
 */
public class GravidaHomeRes {
	public String title;
	public String remark;
	public String logo;
	public String link;
}
