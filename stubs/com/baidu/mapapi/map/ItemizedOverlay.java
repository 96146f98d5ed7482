// Stand-in for the Baidu map SDK's ItemizedOverlay: holds its items in order; the plain MapView
// draws none of them. Subclasses override onTap to handle taps on an item or on the map.
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public class ItemizedOverlay extends Overlay {
	protected MapView mMapView;
	private final ArrayList<OverlayItem> items = new ArrayList<OverlayItem>();

	public ItemizedOverlay(Drawable defaultMarker, MapView mapView) {
		mMapView = mapView;
	}

	public void addItem(OverlayItem item) {
		items.add(item);
	}

	public void removeAll() {
		items.clear();
	}

	public OverlayItem getItem(int index) {
		return items.get(index);
	}

	public ArrayList<OverlayItem> getAllItem() {
		return items;
	}

	// The plain MapView draws no markers, so a changed item needs no redraw.
	public void updateItem(OverlayItem item) {
	}

	public int getLatSpanE6() {
		int min = Integer.MAX_VALUE, max = Integer.MIN_VALUE;
		for (OverlayItem item : items) {
			min = Math.min(min, item.getPoint().getLatitudeE6());
			max = Math.max(max, item.getPoint().getLatitudeE6());
		}
		return items.isEmpty() ? 0 : max - min;
	}

	public int getLonSpanE6() {
		int min = Integer.MAX_VALUE, max = Integer.MIN_VALUE;
		for (OverlayItem item : items) {
			min = Math.min(min, item.getPoint().getLongitudeE6());
			max = Math.max(max, item.getPoint().getLongitudeE6());
		}
		return items.isEmpty() ? 0 : max - min;
	}

	protected boolean onTap(int index) {
		return false;
	}

	public boolean onTap(GeoPoint point, MapView mapView) {
		return false;
	}
}
