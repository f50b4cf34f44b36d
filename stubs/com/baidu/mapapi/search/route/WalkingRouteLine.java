package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;

/** Stand-in for the Baidu search SDK's walking route (1.39 m/s). */
public class WalkingRouteLine extends RouteLine {
	WalkingRouteLine(LatLng start, LatLng end) {
		super(start, end, 1.39);
	}
}
