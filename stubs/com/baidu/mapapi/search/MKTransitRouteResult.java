// Stand-in for the Baidu map search SDK's MKTransitRouteResult: the transit plans found between
// two nodes.
package com.baidu.mapapi.search;

public class MKTransitRouteResult {
	private final MKPlanNode start;
	private final MKTransitRoutePlan[] plans;

	MKTransitRouteResult(MKPlanNode start, MKTransitRoutePlan... plans) {
		this.start = start;
		this.plans = plans;
	}

	public MKPlanNode getStart() {
		return start;
	}

	public MKTransitRoutePlan getPlan(int index) {
		return plans[index];
	}
}
