/*
 * Sets the view pager to page 0, which DraftPageChangeListener treats as the drafts page.
 */
package com.selrovik.pai;

import android.view.View;

/**
 * Shows the drafts tab.
 */
class DraftTabLeftClickListener implements View.OnClickListener {
	final HomeDrfatBoxActivity activity;

	DraftTabLeftClickListener(HomeDrfatBoxActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.viewPager.setCurrentItem(0);
	}
}
