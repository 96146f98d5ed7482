package com.selrovik.pai;

/**
 * Shows the first-time guide once the window is laid out.
 */
class PublishPaiShowGuideRunnable implements Runnable {
	final PublishPaiActivity activity;

	PublishPaiShowGuideRunnable(PublishPaiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.showGuideOverlay();
	}
}
