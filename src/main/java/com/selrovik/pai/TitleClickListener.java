package com.selrovik.pai;

import android.view.View;

/** The title: scrolls the page back to the photo. */
class TitleClickListener implements View.OnClickListener {
	final PaiDetailPageActivityV4 activity;

	TitleClickListener(PaiDetailPageActivityV4 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.listView.setSelection(0);
	}
}
