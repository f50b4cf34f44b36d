package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

/** Stand-in for the Baidu search SDK's bike route result (never searched here). */
public class BikingRouteResult extends SearchResult {
}
