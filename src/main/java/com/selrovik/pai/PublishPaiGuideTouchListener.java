/*
 * On a touch of the guide mask, removes the mask and arrow views from the window manager and
 * clears the activity's references to them.
 */
package com.selrovik.pai;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on the guide mask removes the guide.
 */
class PublishPaiGuideTouchListener implements View.OnTouchListener {
	final PublishPaiActivity activity;

	PublishPaiGuideTouchListener(PublishPaiActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.windowManager.removeViewImmediate(activity.maskView);
		activity.windowManager.removeViewImmediate(activity.arrowView);
		activity.maskView = null;
		activity.arrowView = null;
		// Returning true consumes the touch, so it does not reach the views under the guide.
		return true;
	}
}
