package com.selrovik.pai;

import android.view.View;

/** The bottom bar while it shows an error: loads the pai again. */
class BottomBarClickListener implements View.OnClickListener {
	final PaiDetailPageActivityV4 activity;

	BottomBarClickListener(PaiDetailPageActivityV4 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadDetail();
	}
}
