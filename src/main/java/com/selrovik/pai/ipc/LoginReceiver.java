package com.selrovik.pai.ipc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selrovik.common.log.LogUtil;

/**
 * The user signed in again: the service keeps running and notes it.
 */
class LoginReceiver extends BroadcastReceiver {
	final TMPService service;

	LoginReceiver(TMPService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		LogUtil.log("TMPService", "login");
	}
}
