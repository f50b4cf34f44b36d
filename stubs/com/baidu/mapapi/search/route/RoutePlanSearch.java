package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu search SDK's route search: one straight route from the coordinates given,
 * its time from the mode's speed; a missing end point gives RESULT_NOT_FOUND. Results arrive on the main thread.
 */
public class RoutePlanSearch {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnGetRoutePlanResultListener listener;

	public static RoutePlanSearch newInstance() {
		return new RoutePlanSearch();
	}

	public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
		this.listener = listener;
	}

	private static boolean found(SearchResult r, PlanNode from, PlanNode to) {
		boolean ok = from != null && to != null && from.location != null && to.location != null;
		r.error = ok ? SearchResult.ERRORNO.NO_ERROR : SearchResult.ERRORNO.RESULT_NOT_FOUND;
		return ok;
	}

	public boolean drivingSearch(DrivingRoutePlanOption o) {
		final DrivingRouteResult r = new DrivingRouteResult();
		if (found(r, o.from, o.to)) {
			// This stub adds one straight line without any network call, where the SDK asks
			// Baidu's online route service.
			r.lines.add(new DrivingRouteLine(o.from.location, o.to.location));
		}
		return handler.post(new Runnable() {
			public void run() {
				if (listener != null) listener.onGetDrivingRouteResult(r);
			}
		});
	}

	public boolean transitSearch(TransitRoutePlanOption o) {
		final TransitRouteResult r = new TransitRouteResult();
		if (found(r, o.from, o.to)) {
			r.lines.add(new TransitRouteLine(o.from.location, o.to.location));
		}
		return handler.post(new Runnable() {
			public void run() {
				if (listener != null) listener.onGetTransitRouteResult(r);
			}
		});
	}

	public boolean walkingSearch(WalkingRoutePlanOption o) {
		final WalkingRouteResult r = new WalkingRouteResult();
		if (found(r, o.from, o.to)) {
			r.lines.add(new WalkingRouteLine(o.from.location, o.to.location));
		}
		return handler.post(new Runnable() {
			public void run() {
				if (listener != null) listener.onGetWalkingRouteResult(r);
			}
		});
	}

	public void destroy() {
		listener = null;
	}
}
