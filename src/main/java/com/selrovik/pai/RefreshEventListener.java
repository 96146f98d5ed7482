package com.selrovik.pai;

/**
 * Told by the screen's LocationHelper of a new fix (asked for also when a screen opened from here
 * changed data): the lists start over from their first page, as on the first load; the social list
 * only once it has been loaded.
 */
class RefreshEventListener implements ILocationCallback {
	final HomeSocialActivity activity;

	RefreshEventListener(HomeSocialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(boolean succ) {
		activity.mainLoaded = false;
		activity.mainOffset = 0;
		activity.loadMainFromNetwork();
		if (activity.socialLoaded) {
			activity.socialLoaded = false;
			activity.socialOffset = 0;
			activity.loadSocialFromNetwork();
		}
	}
}
