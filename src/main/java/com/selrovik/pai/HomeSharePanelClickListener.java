package com.selrovik.pai;

import android.view.View;

/**
 * A tap on the open panel outside its categories closes it.
 */
class HomeSharePanelClickListener implements View.OnClickListener {
	final HomeShareActivity activity;

	HomeSharePanelClickListener(HomeShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.toggleCategoryPanel();
	}
}
