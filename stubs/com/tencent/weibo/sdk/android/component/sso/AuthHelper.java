// Stand-in for the Tencent Weibo SDK's AuthHelper (sign-in through the Tencent Weibo client). auth
// completes, on the main looper, through the registered listener: the open id is made from the app
// id and the app's package, so the same app signs in as the same user; the access token is new on
// each sign-in and made from the open id, the app key and the time; it lasts 30 days (expiresIn in
// seconds). The open id also stands as the user name.
package com.tencent.weibo.sdk.android.component.sso;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class AuthHelper {
	private static long appId;
	private static String appKey;
	private static OnAuthListener listener;

	public static void register(Context context, long appId, String appKey, OnAuthListener listener) {
		AuthHelper.appId = appId;
		AuthHelper.appKey = appKey;
		AuthHelper.listener = listener;
	}

	public static void unregister(Context context) {
		listener = null;
	}

	public static void auth(Context context, String uri) {
		final OnAuthListener target = listener;
		final WeiboToken token = new WeiboToken();
		token.openID = hex(appId + "/" + context.getPackageName());
		token.accessToken = hex(token.openID + "/" + appKey + "/" + System.nanoTime());
		token.expiresIn = 30L * 24 * 3600;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				target.onAuthPassed(token.openID, token);
			}
		});
	}

	private static String hex(String seed) {
		return UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
	}
}
