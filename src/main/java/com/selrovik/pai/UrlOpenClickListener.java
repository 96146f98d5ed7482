/*
 * Opens the URL given at construction with an ACTION_VIEW intent started from AboutActivity, so
 * the system picks the app that handles it.
 */
package com.selrovik.pai;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class UrlOpenClickListener implements android.view.View.OnClickListener {
	
	private String url;
	final AboutActivity activity;

	public UrlOpenClickListener(AboutActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	public void onClick(View view) {
		Uri uri = Uri.parse(url);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		// Throws ActivityNotFoundException if no installed app can handle the URI.
		activity.startActivity(intent);
	}
	
}
