/*
 * Sends WebView load progress to the activity's progress bar. Progress arrives as 0–100 and is
 * multiplied by 100 because Activity.setProgress uses a 0–10000 range.
 */
package com.selrovik.pai;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.selrovik.common.log.Logger;

class PickContentChromeClient extends WebChromeClient {
	private final PickContentActivity activity;

	PickContentChromeClient(PickContentActivity activity) {
		this.activity = activity;
	}

	public void onProgressChanged(WebView view, int progress) {
		this.activity.setProgress(progress * 100);
		Logger.debug("progress = " + progress);
	}
}
