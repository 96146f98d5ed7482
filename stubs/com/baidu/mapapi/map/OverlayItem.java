// Stand-in for the Baidu map SDK's OverlayItem: a point with a title (the snippet is not
// shown by the plain MapView).
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class OverlayItem {
	private final GeoPoint point;
	private final String title;

	public OverlayItem(GeoPoint point, String title, String snippet) {
		this.point = point;
		this.title = title;
	}

	public GeoPoint getPoint() {
		return point;
	}

	public String getTitle() {
		return title;
	}

	// The plain MapView draws no markers.
	public void setMarker(Drawable marker) {
	}
}
