package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

/** Stand-in for the Baidu search SDK's route: straight from start to end at the mode's speed. */
public class RouteLine {
	private final LatLng start, end;
	private final int distance, duration;

	protected RouteLine(LatLng start, LatLng end, double metresPerSecond) {
		this.start = start;
		this.end = end;
		distance = (int) Math.round(DistanceUtil.getDistance(start, end));
		duration = (int) Math.round(distance / metresPerSecond);
	}

	public LatLng getStartLocation() {
		return start;
	}

	public LatLng getEndLocation() {
		return end;
	}

	/** metres */
	public int getDistance() {
		return distance;
	}

	/** seconds */
	public int getDuration() {
		return duration;
	}
}
