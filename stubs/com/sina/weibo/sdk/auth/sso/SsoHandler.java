// Stand-in for the Sina Weibo SDK's SsoHandler. There is no Weibo client to sign in through, so
// authorize goes to WeiboAuth's web sign-in, as the SDK does when the client is missing.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class SsoHandler {
	private final WeiboAuth weiboAuth;

	public SsoHandler(Activity activity, WeiboAuth weiboAuth) {
		this.weiboAuth = weiboAuth;
	}

	public void authorize(WeiboAuthListener listener) {
		weiboAuth.anthorize(listener);
	}

	// The web sign-in answers its listener directly, so no client result comes back here.
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}
