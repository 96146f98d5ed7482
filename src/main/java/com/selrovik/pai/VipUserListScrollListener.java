/*
 * Pauses image loading while the VIP list is dragged or flung and restarts it once scrolling
 * stops, using the shared ImageLoaderUtilV2 instance.
 */
package com.selrovik.pai;

import android.widget.AbsListView;

import com.selrovik.common.util.ImageLoaderUtilV2;

class VipUserListScrollListener implements AbsListView.OnScrollListener {
	final VipUserListActivity activity;
	
	VipUserListScrollListener(VipUserListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Touch scroll and fling both stop loading. Only the idle state restarts it, so images
		// load once the list comes to rest.
		switch(scrollState) {
		case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
			ImageLoaderUtilV2.instance.stopLoading();
	    	break;
		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
			ImageLoaderUtilV2.instance.restartLoad();
	    	break;
		case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			ImageLoaderUtilV2.instance.stopLoading();
	    	break;
		}
	}
	
}
