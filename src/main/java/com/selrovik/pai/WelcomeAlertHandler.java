/*
 * Shows the location failure alert, with a single exit button, whenever a message arrives; the
 * message content is not read.
 */
package com.selrovik.pai;

import android.os.Message;

import com.selrovik.common.util.DialogUtil;

class WelcomeAlertHandler extends MessageHandler {
	final WelcomeActivity activity;
	
	WelcomeAlertHandler(WelcomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		DialogUtil.showAlert(this.activity, R.string.alert_title, this.activity.getString(R.string.msg_location_failed),
				this.activity.getString(R.string.hint_exit),
				new WelcomeExitClickListener(this));
	}
}
