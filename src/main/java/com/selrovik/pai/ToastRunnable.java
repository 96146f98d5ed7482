/*
 * Shows a short toast through the application's context rather than an activity's.
 */
package com.selrovik.pai;

import android.widget.Toast;

class ToastRunnable implements Runnable {

	String message;
	PaiApp app;
	
	ToastRunnable(PaiApp app, String message) {
		this.app = app;
		this.message = message;
	}
	
	@Override
	public void run() {
		Toast toast = Toast.makeText(app.getApplicationContext(), message, Toast.LENGTH_SHORT);
		toast.show();
	}

}
