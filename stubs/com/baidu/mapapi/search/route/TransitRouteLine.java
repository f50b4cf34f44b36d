package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;

/** Stand-in for the Baidu search SDK's transit route (4.17 m/s). */
public class TransitRouteLine extends RouteLine {
	TransitRouteLine(LatLng start, LatLng end) {
		super(start, end, 4.17);
	}
}
