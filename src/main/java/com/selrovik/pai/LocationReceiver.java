package com.selrovik.pai;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the com.selrovik.pai.Location broadcast and hands the new location state to the
 * nearby page.
 */
class LocationReceiver extends BroadcastReceiver {
	final NearbyLayout nearbyLayout;

	LocationReceiver(NearbyLayout layout) {
		this.nearbyLayout = layout;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		this.nearbyLayout.onLocationResult();
	}
}
