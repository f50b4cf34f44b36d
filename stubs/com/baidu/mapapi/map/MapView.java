package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

/** Stand-in for the Baidu map SDK's map view: draws no tiles, only lists the map's state and overlays. */
public class MapView extends TextView {
	private final BaiduMap map;

	public MapView(Context context, BaiduMapOptions options) {
		super(context);
		map = new BaiduMap(this, options == null ? null : options.status);
		map.clear();
	}

	public BaiduMap getMap() {
		return map;
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
	}

	public void onSaveInstanceState(Bundle outState) {
	}
}
