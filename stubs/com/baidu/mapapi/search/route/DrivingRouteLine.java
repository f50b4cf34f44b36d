package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;

/** Stand-in for the Baidu search SDK's driving route (8.33 m/s). */
public class DrivingRouteLine extends RouteLine {
	DrivingRouteLine(LatLng start, LatLng end) {
		super(start, end, 8.33);
	}
}
