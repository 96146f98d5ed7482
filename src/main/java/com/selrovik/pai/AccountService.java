package com.selrovik.pai;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.selrovik.pai.util.UserHelper;

/**
 * Runs while a user is signed in: on the sign-out broadcast it clears the user from this device
 * and stops.
 */
public class AccountService extends Service {
	private final BroadcastReceiver signOutReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			UserHelper.resetUser(AccountService.this);
			stopSelf();
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		registerReceiver(signOutReceiver, new IntentFilter(PaiApp.BROADCAST_ACTION_SIGNOUT), RECEIVER_NOT_EXPORTED);
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(signOutReceiver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
