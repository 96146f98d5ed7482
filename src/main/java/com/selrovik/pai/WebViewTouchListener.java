package com.selrovik.pai;

import android.view.MotionEvent;
import android.view.View;

/**
 * On release the waiting dialog is dismissed if still showing; the WebView still gets the touch.
 */
class WebViewTouchListener implements View.OnTouchListener {
	final SinaWeiboBindActivity activity;

	WebViewTouchListener(SinaWeiboBindActivity activity) {
		this.activity = activity;
	}

	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && activity.progressDialog != null
				&& activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		return false;
	}
}
