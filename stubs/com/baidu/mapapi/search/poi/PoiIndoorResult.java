package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/** Stand-in for the Baidu search SDK's indoor places (never searched here). */
public class PoiIndoorResult extends SearchResult {
}
