// Stand-in for the Tencent Weibo SDK's WeiboAPI (posts to Tencent Weibo). A post is reported as
// sent: it is logged and the callback gets, on the main looper, a successful ModelResult.
package com.tencent.weibo.sdk.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.weibo.sdk.android.model.AccountModel;
import com.tencent.weibo.sdk.android.model.ModelResult;
import com.tencent.weibo.sdk.android.network.HttpCallback;

public class WeiboAPI {
	public WeiboAPI(AccountModel account) {
	}

	public void addPicUrl(Context context, String content, String format, double longitude, double latitude,
			String picUrl, int syncflag, int compatibleflag, final HttpCallback callback, Class<?> resultType,
			int requestType) {
		Log.i("WeiboAPI", "sent: " + content + " " + picUrl);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.onResult(new ModelResult(true, false, ""));
			}
		});
	}
}
