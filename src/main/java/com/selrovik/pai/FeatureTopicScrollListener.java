/*
 * Ties the shared ImageLoaderUtilV2 instance to the list's scroll state, so images load only while
 * the list is idle; onScroll is left empty.
 */
package com.selrovik.pai;

import android.widget.AbsListView;

import com.selrovik.common.util.ImageLoaderUtilV2;

class FeatureTopicScrollListener implements AbsListView.OnScrollListener {
	private final FeatureTopicListActivity activity;

	FeatureTopicScrollListener(FeatureTopicListActivity activity) {
		this.activity = activity;
	}

	/**
	 * Image loading pauses while the list moves and resumes when it stops.
	 */
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Both touch scrolling and fling count as moving, so either one stops loading.
		if (scrollState == SCROLL_STATE_IDLE)
			ImageLoaderUtilV2.instance.restartLoad();
		else
			ImageLoaderUtilV2.instance.stopLoading();
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
