package com.selrovik.pai;

import android.os.Handler;
import android.os.Looper;

/**
 * The phone registration screen's handler on the main thread.
 */
class RegHandler extends Handler {
	final RegV3PhoneActivity activity;

	RegHandler(RegV3PhoneActivity activity, Handler.Callback callback) {
		super(Looper.getMainLooper(), callback);
		this.activity = activity;
	}
}
