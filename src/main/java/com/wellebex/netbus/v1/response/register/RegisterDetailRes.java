package com.wellebex.netbus.v1.response.register;

/**
 * 挂号详情：挂号单加取号密码、序号与下单时间
 */
public class RegisterDetailRes extends RegisterListRes {

	private String takePsw;
	private int takeIndex;
	private String orderTime;

	public String getTakePsw() { return takePsw; }
	public void setTakePsw(String takePsw) { this.takePsw = takePsw; }
	public int getTakeIndex() { return takeIndex; }
	public void setTakeIndex(int takeIndex) { this.takeIndex = takeIndex; }
	public String getOrderTime() { return orderTime; }
	public void setOrderTime(String orderTime) { this.orderTime = orderTime; }
}
