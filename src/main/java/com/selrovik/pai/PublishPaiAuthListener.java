package com.selrovik.pai;

import com.selrovik.pai.util.BindCallback;

/**
 * After binding a share site its icon shows selected.
 */
class PublishPaiAuthListener implements BindCallback {
	final PublishPaiActivity activity;

	PublishPaiAuthListener(PublishPaiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBindSuccess(boolean isBind, int siteid) {
		activity.updateSiteIcons();
	}

	@Override
	public void onBindFailure(boolean isBind, int siteid) {
	}
}
