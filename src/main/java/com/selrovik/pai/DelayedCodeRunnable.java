package com.selrovik.pai;

/**
 * Runs two seconds after PublishSocialActivity asks for a code: closes the waiting dialog.
 */
class DelayedCodeRunnable implements Runnable {
	final PublishSocialActivity activity;

	DelayedCodeRunnable(PublishSocialActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.progressDialog.dismiss();
	}
}
