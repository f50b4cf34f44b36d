package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;

/** Stand-in for the Baidu demo's route overlay: start and end markers, the end titled with distance and time. */
public class RouteOverlay implements BaiduMap.OnMarkerClickListener {
	private final BaiduMap map;
	private final String mode;
	private RouteLine line;

	RouteOverlay(BaiduMap map, String mode) {
		this.map = map;
		this.mode = mode;
	}

	void setLine(RouteLine line) {
		this.line = line;
	}

	public void addToMap() {
		map.addOverlay(new MarkerOptions().position(line.getStartLocation()).title("起点"));
		map.addOverlay(new MarkerOptions().position(line.getEndLocation()).title(
				mode + " " + line.getDistance() + "米 " + Math.round(line.getDuration() / 60.0) + "分钟"));
	}

	/**
	 * Only recentres on the midpoint and keeps the zoom, where the demo overlay zooms to fit the
	 * route.
	 */
	public void zoomToSpan() {
		LatLng a = line.getStartLocation(), b = line.getEndLocation();
		map.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng((a.latitude + b.latitude) / 2,
				(a.longitude + b.longitude) / 2)));
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		return false;
	}
}
