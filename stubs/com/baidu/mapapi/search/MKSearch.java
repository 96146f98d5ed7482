// Stand-in for the Baidu map search SDK's MKSearch. With no map data, a route search answers from
// its input: one route from the start node straight to the end node, its first step saying the
// direction and the straight-line distance, the second the arrival. Transit has no line data
// either, so its plan is the walk. Answers reach the listener on the main looper with code 0.
package com.baidu.mapapi.search;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.BMapManager;

public class MKSearch {
	private static final String[] DIRECTIONS = { "东", "东北", "北", "西北", "西", "西南", "南", "东南" };

	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private MKSearchListener listener;

	public boolean init(BMapManager manager, MKSearchListener listener) {
		this.listener = listener;
		return true;
	}

	public void drivingSearch(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
		final MKDrivingRouteResult result = new MKDrivingRouteResult(start,
				new MKRoutePlan(route(start, end, "驾车行驶约")));
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				listener.onGetDrivingRouteResult(result, 0);
			}
		});
	}

	public void transitSearch(String city, MKPlanNode start, MKPlanNode end) {
		final MKTransitRouteResult result = new MKTransitRouteResult(start,
				new MKTransitRoutePlan(route(start, end, "步行约")));
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				listener.onGetTransitRouteResult(result, 0);
			}
		});
	}

	public void walkingSearch(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
		final MKWalkingRouteResult result = new MKWalkingRouteResult(start,
				new MKRoutePlan(route(start, end, "步行约")));
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				listener.onGetWalkingRouteResult(result, 0);
			}
		});
	}

	public void destory() {
		mainHandler.removeCallbacksAndMessages(null);
	}

	private static MKRoute route(MKPlanNode start, MKPlanNode end, String how) {
		double lat1 = start.pt.getLatitudeE6() / 1e6, lng1 = start.pt.getLongitudeE6() / 1e6;
		double lat2 = end.pt.getLatitudeE6() / 1e6, lng2 = end.pt.getLongitudeE6() / 1e6;
		// Metres on a local flat projection: about 111320 m per degree of latitude.
		double north = (lat2 - lat1) * 111320;
		double east = (lng2 - lng1) * 111320 * Math.cos(Math.toRadians((lat1 + lat2) / 2));
		String direction = DIRECTIONS[(int) ((Math.round(Math.atan2(north, east) / (Math.PI / 4)) + 8) % 8)];
		return new MKRoute(new MKStep[] {
				new MKStep(start.pt, "从起点向" + direction + how + Math.round(Math.hypot(north, east)) + "米"),
				new MKStep(end.pt, "到达终点") });
	}
}
