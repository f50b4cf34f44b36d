/*
 * Serializable floor entry; offNames is a list reference, so it stays null when the reply omits
 * it.
 */
package com.wellebex.netbus.v1.response.hos;

import java.io.Serializable;
import java.util.List;

/**
 * 楼层：名称、平面图、所在科室
 */
public class HosNaviFloorRes implements Serializable {

	public long floorId;
	public String floorName;
	public String picture;
	public List<String> offNames;
}
