/*
 * Tracks page load progress for the web view screen. It feeds the activity's progress value and,
 * from 30 percent on, shows the page container. For a topic with a shop it also shows the progress
 * bar, hiding it again at 100.
 */
package com.selrovik.pai;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.selrovik.common.log.Logger;

class WebViewProgressClient extends WebChromeClient {
	final WebViewActivity activity;
	
	WebViewProgressClient(WebViewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// WebChromeClient reports 0 to 100 and Activity.setProgress takes 0 to 10000, so 30
		// becomes 3000.
		this.activity.setProgress(newProgress * 100);
		Logger.debug("progress = " + newProgress);
		
		if(newProgress >= 30) {
			this.activity.webContainer.setBackgroundColor(this.activity.getResources().getColor(R.color.background_header_text_1));
			this.activity.progressHelper.hideContainer();
			
			// A null shopId skips the bar; a set shopId must parse as a decimal integer.
			if(this.activity.shopId != null && Integer.parseInt(this.activity.shopId) > 0) {
				this.activity.progressBar.setVisibility(View.VISIBLE);
			}
		}
		
		// Reaching 100 hides the bar even if it was shown above in this same call.
		if(newProgress == 100) {
			this.activity.progressBar.setVisibility(View.GONE);
		}
	}
	
}
