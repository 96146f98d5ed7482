package com.selrovik.pai;

import android.view.View;

/**
 * The title opens the category panel, or closes it when open.
 */
class HomeShareTitleClickListener implements View.OnClickListener {
	final HomeShareActivity activity;

	HomeShareTitleClickListener(HomeShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.toggleCategoryPanel();
	}
}
