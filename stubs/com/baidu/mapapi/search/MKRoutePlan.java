// Stand-in for the Baidu map search SDK's MKRoutePlan: a driving or walking plan of routes.
package com.baidu.mapapi.search;

public class MKRoutePlan {
	private final MKRoute[] routes;

	MKRoutePlan(MKRoute... routes) {
		this.routes = routes;
	}

	public MKRoute getRoute(int index) {
		return routes[index];
	}
}
