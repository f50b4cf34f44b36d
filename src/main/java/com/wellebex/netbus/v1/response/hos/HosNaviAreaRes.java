/*
 * Serializable building entry used in HosNaviInnerRes.builds, with public fields set directly and
 * no accessors.
 */
package com.wellebex.netbus.v1.response.hos;

import java.io.Serializable;

/**
 * 院内建筑：coords 为平面图上的轮廓 "x,y,x,y..."
 */
public class HosNaviAreaRes implements Serializable {

	public long buildId;
	public String buildName;
	public String coords;
}
