// Stand-in for the Sina Weibo SDK's IWeiboShareAPI (share through the Weibo client). sendRequest
// reports the share as sent: it logs what was sent and returns true.
package com.sina.weibo.sdk.api.share;

import android.util.Log;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class IWeiboShareAPI {
	IWeiboShareAPI() {
	}

	// The stand-in client needs no registration.
	public void registerApp() {
	}

	public boolean sendRequest(SendMultiMessageToWeiboRequest request) {
		WeiboMultiMessage message = request.multiMessage;
		Log.i("IWeiboShareAPI", "sent " + request.transaction + ": " + message.textObject.text
				+ " + image " + message.imageObject.imageData.length + " bytes");
		return true;
	}
}
