/*
 * Receives Tencent Weibo auth events for authorizeTencent. A passed auth saves the token, expiry,
 * open id, client id and auth time through the SDK's Util, then tells the AuthDoneListener. A
 * failure shows the result code and unregisters. If the Weibo app is missing or its version does
 * not match, it unregisters and starts the Authorize activity with the app key and redirect URI.
 */
package com.selrovik.pai.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.selrovik.common.log.Logger;
import com.selrovik.pai.Authorize;
import com.tencent.weibo.sdk.android.api.util.Util;
import com.tencent.weibo.sdk.android.component.sso.AuthHelper;
import com.tencent.weibo.sdk.android.component.sso.OnAuthListener;
import com.tencent.weibo.sdk.android.component.sso.WeiboToken;

class TencentAuthListener implements OnAuthListener {
	final AccountBindHelper helper;
	final Context context;
	final AuthDoneListener callback;

	TencentAuthListener(AccountBindHelper helper, Context context,
			AuthDoneListener callback) {
		this.helper = helper;
		this.context = context;
		this.callback = callback;
	}

	@Override
	public void onAuthPassed(String name, WeiboToken token) {
		Util.saveSharePersistent(context, "ACCESS_TOKEN", token.accessToken);
		Util.saveSharePersistent(context, "EXPIRES_IN",
				String.valueOf(token.expiresIn));
		Util.saveSharePersistent(context, "OPEN_ID", token.openID);
		Util.saveSharePersistent(context, "REFRESH_TOKEN", "");
		Util.saveSharePersistent(context, "CLIENT_ID", "YOUR_TENCENT_APP_KEY");
		// Stored in whole seconds, e.g. a clock reading of 12345678 ms is saved as 12345.
		Util.saveSharePersistent(context, "AUTHORIZETIME",
				String.valueOf(System.currentTimeMillis() / 1000L));
		// A null callback still leaves the token saved.
		if (callback != null) {
			Logger.log("share listener");
			callback.onAuthDone();
		}

		Logger.log("share auth end");
	}

	@Override
	public void onAuthFail(int result, String err) {
		Toast.makeText(context, "result : " + result, 1000).show();
		AuthHelper.unregister(context);
	}

	@Override
	public void onWeiBoNotInstalled() {
		// Unregisters first, as onAuthFail does, then falls back to the Authorize activity.
		AuthHelper.unregister(context);
		Bundle extra = new Bundle();
		extra.putString("APP_KEY", "YOUR_TENCENT_APP_KEY");
		extra.putString("REDIRECT_URI",
				"http://www.app-redirect.example");
		Intent i = new Intent(context, Authorize.class);
		i.putExtras(extra);
		context.startActivity(i);
	}

	@Override
	public void onWeiboVersionMisMatch() {
		AuthHelper.unregister(context);
		Intent i = new Intent(context, Authorize.class);
		Bundle extra = new Bundle();
		extra.putString("APP_KEY", "YOUR_TENCENT_APP_KEY");
		extra.putString("REDIRECT_URI",
				"http://www.app-redirect.example");
		i.putExtras(extra);
		context.startActivity(i);
	}
}
