/*
 * Exit button of the welcome alert; it stops the app's location client and then finishes the
 * welcome activity.
 */
package com.selrovik.pai;

import android.content.DialogInterface;

class WelcomeExitClickListener implements DialogInterface.OnClickListener {
	final WelcomeAlertHandler owner;
	
	WelcomeExitClickListener(WelcomeAlertHandler owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Stopping the client before finishing ends location requests once the screen is gone.
		owner.activity.app.locationClient.stop();
		owner.activity.finish();
	}
	
}
