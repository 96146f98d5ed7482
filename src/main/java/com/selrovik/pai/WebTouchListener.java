package com.selrovik.pai;

import android.view.MotionEvent;
import android.view.View;

/**
 * On release the waiting dialog is dismissed if still showing; the WebView still gets the touch.
 */
class WebTouchListener implements View.OnTouchListener {
	final QzoneWeiboBindActivity activity;

	WebTouchListener(QzoneWeiboBindActivity activity) {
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
