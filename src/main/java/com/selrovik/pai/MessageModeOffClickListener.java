package com.selrovik.pai;

import android.view.View;

/**
 * Picks message mode 0 (no messages); the save button sends it.
 */
class MessageModeOffClickListener implements View.OnClickListener {
	final MessageSettingActivity activity;

	MessageModeOffClickListener(MessageSettingActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.noticeMsgFlag = 0;
		MessageModeSaveCallback.showMode(activity);
	}
}
