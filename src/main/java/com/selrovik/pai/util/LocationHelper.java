package com.selrovik.pai.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.selrovik.pai.ILocationCallback;
import com.selrovik.pai.PaiApp;

/**
 * Keeps a screen's list in step with the location. It hears each fix that
 * location.LocationReceiver broadcasts ("com.selrovik.pai.Location", the point then held in
 * PaiApp.userConfig) and tells the callback whether it succeeded; and it hears ACTION_PREFIX plus
 * the screen's name, which a screen it opened sends when its data changed, and asks for a new fix.
 */
public class LocationHelper {
	public static final String ACTION_PREFIX = "com.selrovik.pai.DataChange.";
	private static final String LOCATION_ACTION = "com.selrovik.pai.Location";

	private final Context context;
	private ILocationCallback callback;

	private final BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context c, Intent intent) {
			if (LOCATION_ACTION.equals(intent.getAction())) {
				if (callback != null) {
					callback.onResult(PaiApp.userConfig.getLocateState() == 0);
				}
			} else {
				PaiApp app = (PaiApp) context.getApplicationContext();
				if (!app.locationClient.isStarted()) {
					app.locationClient.start();
				}
				app.locationClient.requestLocation();
			}
		}
	};

	public LocationHelper(Context context) {
		this.context = context;
		IntentFilter filter = new IntentFilter(LOCATION_ACTION);
		filter.addAction(ACTION_PREFIX + context.toString());
		context.registerReceiver(receiver, filter);
	}

	public void setCallback(ILocationCallback callback) {
		this.callback = callback;
	}

	public void destroy() {
		context.unregisterReceiver(receiver);
	}
}
