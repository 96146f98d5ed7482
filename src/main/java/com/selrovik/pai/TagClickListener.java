package com.selrovik.pai;

import android.view.View;

/** The tag line: shows all the tags, on as many lines as they take. */
class TagClickListener implements View.OnClickListener {
	final PaiDetailPageActivityV4 activity;

	TagClickListener(PaiDetailPageActivityV4 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.headerView.tagText.setSingleLine(false);
	}
}
