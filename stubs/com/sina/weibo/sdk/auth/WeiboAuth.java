// Stand-in for the Sina Weibo SDK's WeiboAuth (web sign-in). anthorize (the SDK's spelling)
// completes at once, on the main looper, through the given listener: the user id is made from the
// app key and the app's package, so the same app signs in as the same user; the token is new on
// each sign-in and made from the user id, the scope and the time; it lasts 30 days.
package com.sina.weibo.sdk.auth;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class WeiboAuth {
	private final Context context;
	private final String appKey;
	private final String scope;

	public WeiboAuth(Context context, String appKey, String redirectUrl, String scope) {
		this.context = context;
		this.appKey = appKey;
		this.scope = scope;
	}

	public void anthorize(final WeiboAuthListener listener) {
		String uid = Long.toString(UUID.nameUUIDFromBytes((appKey + "/" + context.getPackageName())
				.getBytes(StandardCharsets.UTF_8)).getMostSignificantBits() >>> 24);
		String token = UUID.nameUUIDFromBytes((uid + "/" + scope + "/" + System.nanoTime())
				.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
		final Bundle values = new Bundle();
		values.putString("uid", uid);
		values.putString("access_token", token);
		values.putString("expires_in", Long.toString(30L * 24 * 3600));
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onComplete(values);
			}
		});
	}
}
