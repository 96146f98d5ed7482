/*
 * Forwards messages to the Authorize activity: message code 100 makes it show dialog 4, and other
 * codes do nothing.
 */
package com.selrovik.pai;

import android.os.Handler;
import android.os.Message;

class AuthorizeHandler extends Handler {
	private final Authorize activity;

	AuthorizeHandler(Authorize activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 100:
			this.activity.showDialog(4);
		}
	}
}
