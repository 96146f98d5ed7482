package com.selrovik.pai;

import android.view.View;

/**
 * A tap on the loading area after a failure asks for the first page again.
 */
class FreeEatRetryClickListener implements View.OnClickListener {
	final FreeEatAcitivty activity;

	FreeEatRetryClickListener(FreeEatAcitivty activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadPage(true, false);
	}
}
