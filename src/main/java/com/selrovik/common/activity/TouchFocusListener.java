package com.selrovik.common.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * On touch, requests focus for the activity's web view and lets the event go on.
 */
class TouchFocusListener implements View.OnTouchListener {
	final OAuthLoginActivity activity;

	TouchFocusListener(OAuthLoginActivity oauthloginactivity) {
		activity = oauthloginactivity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionevent) {
		// Focus moves to the web view on touch so that the page's fields can take keyboard input.
		activity.webView.requestFocus();
		// Returning false leaves the event unconsumed, so the web view still handles the touch
		// itself.
		return false;
	}
}
