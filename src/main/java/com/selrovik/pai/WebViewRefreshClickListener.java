/*
 * Click handler on the web view screen that calls shareTopic on each tap.
 */
package com.selrovik.pai;

import android.view.View;

class WebViewRefreshClickListener implements View.OnClickListener {
	final WebViewActivity activity;
	
	WebViewRefreshClickListener(WebViewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.shareTopic();
	}
	
}
