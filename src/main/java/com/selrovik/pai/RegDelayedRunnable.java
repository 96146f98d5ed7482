package com.selrovik.pai;

/**
 * Runs two seconds after a code is asked for: closes the waiting dialog and shows the code step.
 */
class RegDelayedRunnable implements Runnable {
	final RegV3PhoneActivity activity;

	RegDelayedRunnable(RegV3PhoneActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.progressDialog.dismiss();
		activity.showCodeInput();
	}
}
