/*
 * Returns true for every touch, consuming it so the view's own touch handling, clicks included,
 * never runs.
 */
package com.selrovik.pai;

import android.view.MotionEvent;
import android.view.View;

class TouchConsumeListener implements View.OnTouchListener {

	final PaiDetailPageActivityV3 activity;
	
	TouchConsumeListener(PaiDetailPageActivityV3 activity)
	{
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
