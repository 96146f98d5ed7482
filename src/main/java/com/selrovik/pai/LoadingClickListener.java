package com.selrovik.pai;

import android.view.View;

/** The loading area while it shows an error: loads the list again. */
class LoadingClickListener implements View.OnClickListener {
	final PaiSameNameShareActivity activity;

	LoadingClickListener(PaiSameNameShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadData();
	}
}
