/*
 * Registered as the content pager's page listener, but all three callbacks are empty, so page
 * events change nothing.
 */
package com.selrovik.pai;

import android.support.v4.view.ViewPager;

class PickContentPageListener implements ViewPager.OnPageChangeListener {
	private final PickContentActivity activity;

	PickContentPageListener(PickContentActivity activity) {
		this.activity = activity;
	}

	public void onPageSelected(int position) {
	}

	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	public void onPageScrollStateChanged(int state) {
	}
}
