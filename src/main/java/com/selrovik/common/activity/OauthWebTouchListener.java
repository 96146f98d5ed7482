package com.selrovik.common.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * On touch, gives the web view the focus so the page's fields take keyboard input; the touch goes
 * on to the web view.
 */
class OauthWebTouchListener implements View.OnTouchListener {
	final OauthWebViewActivity activity;

	OauthWebTouchListener(OauthWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionevent) {
		activity.webView.requestFocus();
		return false;
	}
}
