package com.selrovik.pai;

/**
 * Posted by HomeV5Activity when it first has focus, so that the tab bar is laid out when it runs:
 * shows the publish guide over the bar's publish tab.
 */
class FocusDelayedTask implements Runnable {
	final HomeV5Activity activity;

	FocusDelayedTask(HomeV5Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.showPublishTab();
	}
}
