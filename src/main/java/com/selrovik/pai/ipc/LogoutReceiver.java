package com.selrovik.pai.ipc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The user signed out: the service stops, and with it the process (TMPService.onDestroy).
 */
class LogoutReceiver extends BroadcastReceiver {
	final TMPService service;

	LogoutReceiver(TMPService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		service.stopSelf();
	}
}
