/*
 * Registration detail: every RegisterListRes field plus takePsw, read through getTakePsw.
 */
package com.wellebex.netbus.v1.response.register;

/**
 * 挂号详情：挂号单加取号密码（就诊二维码的内容）
 */
public class RegisterDetailRes extends RegisterListRes {

	private String takePsw;

	public String getTakePsw() { return takePsw; }
	public void setTakePsw(String takePsw) { this.takePsw = takePsw; }
}
