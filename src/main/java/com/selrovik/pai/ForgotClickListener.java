/*
 * Each tap opens the page in the app's WebView screen with a title, passing nulls, -1 and false
 * for its other arguments.
 */
package com.selrovik.pai;

import android.view.View;

/**
 * Opens the site's find-password page.
 */
class ForgotClickListener implements View.OnClickListener {
	final LoginActivity activity;

	ForgotClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		WebViewActivity.start(activity, null, "http://www.foodguide.example/getpwd", "找回密码", null, null, -1, false);
	}
}
