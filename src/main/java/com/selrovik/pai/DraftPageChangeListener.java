package com.selrovik.pai;

import android.support.v4.view.ViewPager;

/**
 * Follows the shown tab in the header and the title button.
 */
class DraftPageChangeListener implements ViewPager.OnPageChangeListener {
	final HomeDrfatBoxActivity activity;

	DraftPageChangeListener(HomeDrfatBoxActivity activity) {
		this.activity = activity;
	}

	/** Page 0 is drafts, page 1 works (loaded when first shown). */
	@Override
	public void onPageSelected(int position) {
		if (position == 0) {
			activity.tabHeader.selectLeft();
		} else {
			activity.tabHeader.selectRight();
			if (activity.productAdapter == null) {
				activity.loadProducts();
			}
		}
		activity.updateBottomBar(false);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
