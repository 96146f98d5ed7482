// Stand-in for the Baidu map SDK's MapController. The stand-in MapView is a plain view without
// tiles, so moving and zooming change nothing on screen.
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
	MapController() {
	}

	public void setZoom(float zoom) {
	}

	public void enableClick(boolean enable) {
	}

	public void setCenter(GeoPoint point) {
	}

	public void animateTo(GeoPoint point) {
	}

	public void zoomToSpan(int latSpanE6, int lonSpanE6) {
	}
}
