/*
 * Retry handler installed after a non-200 topic reply in WebViewDataCallback; a tap calls
 * loadTopicDetail again.
 */
package com.selrovik.pai;

import android.view.View;

class WebViewRetryClickListener implements View.OnClickListener {
	final WebViewDataCallback owner;
	
	WebViewRetryClickListener(WebViewDataCallback owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		this.owner.activity.loadTopicDetail();
	}
	
}
