package com.selrovik.pai;

import android.view.View;

/**
 * Shares to site 2 (Sina Weibo) or not.
 */
class PublishPaiWeiboIconClickListener implements View.OnClickListener {
	final PublishPaiActivity activity;

	PublishPaiWeiboIconClickListener(PublishPaiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.toggleSite(2);
	}
}
