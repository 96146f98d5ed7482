package com.selrovik.pai;

import android.os.Handler;
import android.os.Looper;

/**
 * The publish-invitation screen's handler on the main thread.
 */
class PublishHandler extends Handler {
	final PublishSocialActivity activity;

	PublishHandler(PublishSocialActivity activity, Handler.Callback callback) {
		super(Looper.getMainLooper(), callback);
		this.activity = activity;
	}
}
