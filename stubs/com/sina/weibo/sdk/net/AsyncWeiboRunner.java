// Stand-in for the Sina Weibo SDK's AsyncWeiboRunner (calls to the Weibo open API). A request is
// reported as sent: it is logged, and the listener gets, on the main looper, a JSON object of the
// text values sent (the access token left out).
package com.sina.weibo.sdk.net;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class AsyncWeiboRunner {
	public static void request(String url, WeiboParameters params, String httpMethod,
			final RequestListener listener) {
		Map<String, String> sent = new LinkedHashMap<String, String>();
		for (Map.Entry<String, Object> e : params.values.entrySet()) {
			if (e.getValue() instanceof String && !"access_token".equals(e.getKey())) {
				sent.put(e.getKey(), (String) e.getValue());
			}
		}
		final String response = new JSONObject(sent).toString();
		Log.i("AsyncWeiboRunner", "sent " + httpMethod + " " + url + " " + response);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onComplete(response);
			}
		});
	}
}
