package com.selrovik.pai;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Records the page shown (0 phone, 1 email) and moves the tab arrow under its tab.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
	final RegV3Activity activity;

	PageChangeListener(RegV3Activity activity) {
		this.activity = activity;
	}

	public void onPageSelected(int position) {
		activity.currentPage = position;
		activity.leftArrow.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
		activity.rightArrow.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	public void onPageScrollStateChanged(int state) {
	}
}
