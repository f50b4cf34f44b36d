package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the Baidu search SDK's place search. The places are the file named by the setting
 * "baidu.places" (system property; default stubs/baidu/places.json): [{name, tags, address, lat, lon}].
 * searchNearby gives the places whose name or tags hold the keyword within the radius, nearest first.
 */
public class PoiSearch {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnGetPoiSearchResultListener listener;

	public static PoiSearch newInstance() {
		return new PoiSearch();
	}

	public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
		this.listener = listener;
	}

	public boolean searchNearby(PoiNearbySearchOption o) {
		final PoiResult r = new PoiResult();
		List<PoiInfo> found = new ArrayList<PoiInfo>();
		try {
			// Places come from this local file, where the SDK queries Baidu's online place search.
			String file = System.getProperty("baidu.places", "stubs/baidu/places.json");
			for (JSONObject p : JSON.parseArray(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8),
					JSONObject.class)) {
				PoiInfo info = new PoiInfo();
				info.name = p.getString("name");
				info.address = p.getString("address");
				info.location = new LatLng(p.getDoubleValue("lat"), p.getDoubleValue("lon"));
				if ((info.name + p.getString("tags")).contains(o.keyword)
						&& DistanceUtil.getDistance(o.location, info.location) <= o.radius) {
					found.add(info);
				}
			}
		} catch (Exception e) {
			found.clear();
		}
		final LatLng at = o.location;
		Collections.sort(found, new Comparator<PoiInfo>() {
			public int compare(PoiInfo a, PoiInfo b) {
				return Double.compare(DistanceUtil.getDistance(at, a.location), DistanceUtil.getDistance(at, b.location));
			}
		});
		r.pois.addAll(found);
		r.error = found.isEmpty() ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR;
		return handler.post(new Runnable() {
			public void run() {
				if (listener != null) listener.onGetPoiResult(r);
			}
		});
	}

	public void destroy() {
		listener = null;
	}
}
