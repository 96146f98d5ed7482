// Stand-in for the Baidu map SDK's TransitOverlay: one item per step of each route of the transit
// plan set on it, titled with the step's text.
package com.baidu.mapapi.map;

import android.app.Activity;

import com.baidu.mapapi.search.MKRoute;
import com.baidu.mapapi.search.MKStep;
import com.baidu.mapapi.search.MKTransitRoutePlan;

public class TransitOverlay extends ItemizedOverlay {
	public TransitOverlay(Activity activity, MapView mapView) {
		super(null, mapView);
	}

	public void setData(MKTransitRoutePlan plan) {
		removeAll();
		for (int r = 0; r < plan.getNumRoute(); r++) {
			MKRoute route = plan.getRoute(r);
			for (int i = 0; i < route.getNumSteps(); i++) {
				MKStep step = route.getStep(i);
				addItem(new OverlayItem(step.getPoint(), step.getContent(), ""));
			}
		}
	}
}
