package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.DrivingRouteLine;

/** Stand-in for the Baidu demo's driving route overlay. */
public class DrivingRouteOverlay extends RouteOverlay {
	public DrivingRouteOverlay(BaiduMap map) {
		super(map, "驾车");
	}

	public void setData(DrivingRouteLine line) {
		setLine(line);
	}
}
