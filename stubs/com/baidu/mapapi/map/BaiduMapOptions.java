package com.baidu.mapapi.map;

/** Stand-in for the Baidu map SDK's map options: the first status. */
public class BaiduMapOptions {
	MapStatus status;

	public BaiduMapOptions mapStatus(MapStatus status) {
		this.status = status;
		return this;
	}
}
