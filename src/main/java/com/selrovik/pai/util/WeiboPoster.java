package com.selrovik.pai.util;

import android.graphics.Bitmap;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.net.WeiboParameters;

/**
 * Posts a Weibo status with a picture, for the given token. Latitude and longitude are sent only
 * when given.
 */
public class WeiboPoster extends WeiboAuthRequest {

	private static final String UPLOAD_URL = "https://api.weibo.com/2/statuses/upload.json";

	public WeiboPoster(Oauth2AccessToken token) {
		super(token);
	}

	public void post(String content, Bitmap picture, String lat, String lon, RequestListener listener) {
		WeiboParameters params = new WeiboParameters();
		params.put("status", content);
		params.put("pic", picture);
		if (lat != null) {
			params.put("lat", lat);
		}
		if (lon != null) {
			params.put("long", lon);
		}
		sendAuthorized(UPLOAD_URL, params, "POST", listener);
	}
}
