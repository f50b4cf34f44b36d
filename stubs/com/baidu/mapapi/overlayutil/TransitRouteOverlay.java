package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.TransitRouteLine;

/** Stand-in for the Baidu demo's transit route overlay. */
public class TransitRouteOverlay extends RouteOverlay {
	public TransitRouteOverlay(BaiduMap map) {
		super(map, "公交");
	}

	public void setData(TransitRouteLine line) {
		setLine(line);
	}
}
