package com.baidu.mapapi.search.route;

/** Stand-in for the Baidu search SDK's transit route request. */
public class TransitRoutePlanOption {
	PlanNode from, to;

	public TransitRoutePlanOption from(PlanNode from) {
		this.from = from;
		return this;
	}

	public TransitRoutePlanOption to(PlanNode to) {
		this.to = to;
		return this;
	}

	/**
	 * Ignores the city, which the SDK searches in.
	 */
	public TransitRoutePlanOption city(String city) {
		return this;
	}
}
