// Stand-in for the WeChat SDK's IWXAPI (share through the WeChat client). Whether WeChat is
// installed is asked of the package manager (package com.tencent.mm); an installed client is taken
// to speak this SDK's level (0x21020001, timeline supported). sendReq reports the share as sent:
// it logs what was sent and returns true.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public class IWXAPI {
	private static final int SDK_LEVEL = 0x21020001;

	private final Context context;

	IWXAPI(Context context) {
		this.context = context;
	}

	// The stand-in client needs no registration.
	public void registerApp(String appId) {
	}

	public boolean isWXAppInstalled() {
		try {
			context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public int getWXAppSupportAPI() {
		return isWXAppInstalled() ? SDK_LEVEL : 0;
	}

	public boolean sendReq(SendMessageToWX.Req req) {
		WXMediaMessage message = req.message;
		Log.i("IWXAPI", "sent " + req.transaction + " to scene " + req.scene + ": " + message.title + " / "
				+ message.description + " " + message.mediaObject.webpageUrl + " (thumbnail " + message.thumbData.length + " bytes)");
		return true;
	}
}
