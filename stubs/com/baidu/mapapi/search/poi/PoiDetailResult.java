package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/** Stand-in for the Baidu search SDK's place detail (never searched here). */
public class PoiDetailResult extends SearchResult {
}
