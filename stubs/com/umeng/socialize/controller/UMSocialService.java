// Stand-in for the Umeng social SDK's UMSocialService. openShare shows no share board: it reports
// the share as sent by logging the text and the Sina content set on the service.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.media.SinaShareContent;

public class UMSocialService {
	private final String descriptor;
	private final SocializeConfig config = new SocializeConfig();
	private String shareContent;
	private SinaShareContent shareMedia;

	UMSocialService(String descriptor) {
		this.descriptor = descriptor;
	}

	public SocializeConfig getConfig() {
		return config;
	}

	public void setShareContent(String shareContent) {
		this.shareContent = shareContent;
	}

	public void setShareMedia(SinaShareContent shareMedia) {
		this.shareMedia = shareMedia;
	}

	public void openShare(Activity activity, boolean forceAuth) {
		Log.i("UMSocialService", "sent " + descriptor + ": " + shareContent + " / " + shareMedia);
	}
}
