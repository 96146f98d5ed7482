/*
 * Pauses the shared image loader while the photo list is touched or flung and restarts it once
 * scrolling goes idle, so loading is held back during scrolling.
 */
package com.selrovik.pai;

import android.widget.AbsListView;

import com.selrovik.common.util.ImageLoaderUtilV2;

class PhotoScrollListener implements AbsListView.OnScrollListener {
    final SelectFoodMutiPhotoActivity activity;

    PhotoScrollListener(SelectFoodMutiPhotoActivity activity) {
        this.activity = activity;
    }

    /**
     * Position changes are ignored; only scroll-state changes matter.
     */
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {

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
