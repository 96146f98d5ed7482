// Stand-in for the Baidu map search SDK's MKTransitRoutePlan: a transit plan of routes.
package com.baidu.mapapi.search;

public class MKTransitRoutePlan {
	private final MKRoute[] routes;

	MKTransitRoutePlan(MKRoute... routes) {
		this.routes = routes;
	}

	public int getNumRoute() {
		return routes.length;
	}

	public MKRoute getRoute(int index) {
		return routes[index];
	}
}
