package com.wellebex.netbus.v1.constants;

/**
 * 定位坐标类型
 */
public class NetCst {

	/** 百度经纬度坐标 */
	public static final String LONGITUDE_AND_LATITUDE = "bd09ll";
}
