/*
 * Marker click listener for the map screen; onMarkerClick returns false for every marker, so no
 * click is consumed and default handling runs.
 */
package com.wellebex.hosnavi.v1.activity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;

/**
 * Marker的 单击 事件
 */
class HosMapMarkerClickListener implements BaiduMap.OnMarkerClickListener {

	final HosMapActivity hosMapActivity;

	HosMapMarkerClickListener(HosMapActivity hosMapActivity) {
		this.hosMapActivity = hosMapActivity;
	}
	
	@Override
	public boolean onMarkerClick(Marker marker) { 
		return false;
	}

}
