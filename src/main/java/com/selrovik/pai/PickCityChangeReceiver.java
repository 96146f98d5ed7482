/*
 * Receives the action_change_city_dialog_click broadcast and calls the activity's onResume
 * directly, so its resume logic runs again without a lifecycle change.
 */
package com.selrovik.pai;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selrovik.common.log.Logger;

class PickCityChangeReceiver extends BroadcastReceiver {
	PickCityChangeReceiver(PickActivity activity) {
		this.activity = activity;
	}

	private final PickActivity activity;

	public void onReceive(Context context, Intent intent) {
		Logger.debug("Pick onRecive");
		if (intent.getAction().equals("action_change_city_dialog_click"))
			this.activity.onResume();
	}
}
