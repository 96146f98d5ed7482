// Stand-in for the Tencent QQ SDK's Tencent (QQ sign-in and share). login completes, on the main
// looper, through the given listener with the JSON the SDK returns: the openid is made from the app
// id and the app's package, so the same app signs in as the same user; the access token is new on
// each sign-in and made from the openid, the scope and the time; it lasts 90 days. A share to QQ
// or Qzone is reported sent ("ret" 0) the same way.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class Tencent {
	private final String appId;
	private final Context context;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	private Tencent(String appId, Context context) {
		this.appId = appId;
		this.context = context;
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent(appId, context);
	}

	public void login(Activity activity, String scope, IUiListener listener) {
		String openId = hex(appId + "/" + context.getPackageName()).toUpperCase(Locale.ROOT);
		Map<String, Object> response = new LinkedHashMap<String, Object>();
		response.put("ret", 0);
		response.put("openid", openId);
		response.put("access_token", hex(openId + "/" + scope + "/" + System.nanoTime()).toUpperCase(Locale.ROOT));
		response.put("expires_in", 90L * 24 * 3600);
		complete(listener, response);
	}

	// The stand-in's share needs no signed-in session.
	public void setOpenId(String openId) {
	}

	public void setAccessToken(String accessToken, String expiresIn) {
	}

	public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
		sent(listener);
	}

	public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
		sent(listener);
	}

	// Sign-in and share answer their listeners directly, so no result comes back here.
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	private void sent(IUiListener listener) {
		complete(listener, Collections.<String, Object>singletonMap("ret", 0));
	}

	private void complete(final IUiListener listener, Map<String, Object> values) {
		final JSONObject response = new JSONObject(values);
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				listener.onComplete(response);
			}
		});
	}

	private static String hex(String seed) {
		return UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
	}
}
