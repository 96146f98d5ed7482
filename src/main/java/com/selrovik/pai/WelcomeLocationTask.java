/*
 * Timer task that asks the app's location client for a fresh location each time it fires; it runs
 * on the timer's thread.
 */
package com.selrovik.pai;

import java.util.TimerTask;

class WelcomeLocationTask extends TimerTask {
	final WelcomeActivity activity;
	
	WelcomeLocationTask(WelcomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		this.activity.app.locationClient.requestLocation();
	}
	
}
