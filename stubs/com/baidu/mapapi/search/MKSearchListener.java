// Stand-in for the Baidu map search SDK's MKSearchListener, with the results the stand-in
// MKSearch answers (error code 0 means found).
package com.baidu.mapapi.search;

public interface MKSearchListener {
	void onGetDrivingRouteResult(MKDrivingRouteResult result, int error);

	void onGetTransitRouteResult(MKTransitRouteResult result, int error);

	void onGetWalkingRouteResult(MKWalkingRouteResult result, int error);
}
