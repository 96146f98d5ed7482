package com.selrovik.pai;

/**
 * Runs two seconds after a code is asked for: closes the waiting dialog and starts the
 * 60-second count before another code can be asked for.
 */
class SmsTimeoutTask implements Runnable {
	final RegV3Activity activity;

	SmsTimeoutTask(RegV3Activity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.progressDialog.dismiss();
		new Thread(new RegCountdownRunnable(activity)).start();
	}
}
