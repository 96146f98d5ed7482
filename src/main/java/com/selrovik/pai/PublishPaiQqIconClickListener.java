/*
 * Forwards a click to toggleSite with site id 3; the activity keeps the on/off state.
 */
package com.selrovik.pai;

import android.view.View;

/**
 * Shares to site 3 or not.
 */
class PublishPaiQqIconClickListener implements View.OnClickListener {
	final PublishPaiActivity activity;

	PublishPaiQqIconClickListener(PublishPaiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.toggleSite(3);
	}
}
