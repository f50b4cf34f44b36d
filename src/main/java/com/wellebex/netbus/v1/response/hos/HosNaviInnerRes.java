/*
 * Campus map holding one plan image and a list of HosNaviAreaRes building outlines.
 */
package com.wellebex.netbus.v1.response.hos;

import java.util.ArrayList;

/**
 * 院内地图：平面图与各建筑的轮廓
 */
public class HosNaviInnerRes {

	public String picture;
	/**
	 * Has no default list, so it is null until set.
	 */
	public ArrayList<HosNaviAreaRes> builds;
}
