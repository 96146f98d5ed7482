// Stand-in for the Baidu map SDK's PopupOverlay: showPopup puts the given view, centred, on the
// plain MapView (where the map is centred on the point), replacing the popup shown before.
package com.baidu.mapapi.map;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class PopupOverlay extends Overlay {
	private final MapView mapView;
	private View shown;

	public PopupOverlay(MapView mapView, PopupClickListener listener) {
		this.mapView = mapView;
	}

	public void showPopup(View view, GeoPoint point, int yOffset) {
		if (view.getParent() == null) {
			mapView.removeView(shown);
			mapView.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
			shown = view;
		}
	}
}
