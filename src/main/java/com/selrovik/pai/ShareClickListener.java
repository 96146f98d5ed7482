package com.selrovik.pai;

import android.view.View;

/** The header's share button: opens the share panel. */
class ShareClickListener implements View.OnClickListener {
	final PaiDetailPageActivityV4 activity;

	ShareClickListener(PaiDetailPageActivityV4 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.shareItem();
	}
}
