/*
 * Pauses image loading through ImageLoaderUtilV2.instance while a list is dragged or flung, and
 * restarts it once scrolling goes idle, so loads are issued only while the list is at rest.
 */
package com.selrovik.pai.util;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.selrovik.common.util.ImageLoaderUtilV2;

public class ImageScrollListener implements OnScrollListener {

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		case OnScrollListener.SCROLL_STATE_IDLE:
			ImageLoaderUtilV2.instance.restartLoad();
			break;
		case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			ImageLoaderUtilV2.instance.stopLoading();
			break;
		case OnScrollListener.SCROLL_STATE_FLING:
			ImageLoaderUtilV2.instance.stopLoading();
			break;
		}
	}

	/**
	 * Scroll positions are ignored; only state changes matter here.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) { }
}
