/*
 * Sets the view pager to page 1, which DraftPageChangeListener treats as the works page and loads
 * the first time it is shown.
 */
package com.selrovik.pai;

import android.view.View;

/**
 * Shows the works tab.
 */
class DraftTabRightClickListener implements View.OnClickListener {
	final HomeDrfatBoxActivity activity;

	DraftTabRightClickListener(HomeDrfatBoxActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.viewPager.setCurrentItem(1);
	}
}
