/*
 * Keeps the carousel indicator and the stored position in step with the banner pager, and pauses
 * auto-scroll while the pager moves.
 */
package com.selrovik.pai;

import android.support.v4.view.ViewPager;

class PickBannerPageListener implements ViewPager.OnPageChangeListener {
	private final PickActivity activity;

	PickBannerPageListener(PickActivity activity) {
		this.activity = activity;
	}

	public void onPageSelected(int position) {
		this.activity.carouselIndicator.setCurrentItem(position);
		this.activity.carouselPosition = position;
	}

	public void onPageScrolled(int arg0, float arg1, int arg2) {
		this.activity.handler.removeCallbacks(this.activity.autoScrollTask);
	}

	/**
	 * Every scroll-state change removes the task before reposting it. This keeps a single pending
	 * copy, so auto-scroll resumes five seconds after the last change.
	 */
	public void onPageScrollStateChanged(int state) {
		this.activity.handler.removeCallbacks(this.activity.autoScrollTask);
		this.activity.handler.postDelayed(this.activity.autoScrollTask, 5000L);
	}
}
