/*
 * Retry handler installed after a JSON error in WebViewDataCallback; a tap reloads the topic
 * detail through that callback's activity.
 */
package com.selrovik.pai;

import android.view.View;

class WebViewErrorRetryClickListener implements View.OnClickListener {
	final WebViewDataCallback owner;
	
	WebViewErrorRetryClickListener(WebViewDataCallback owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		this.owner.activity.loadTopicDetail();
	}
	
}
