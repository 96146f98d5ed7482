/*
 * Pauses image loading while the top info list is being dragged or flung and resumes it when
 * scrolling stops, through the shared ImageLoaderUtilV2 instance.
 */
package com.selrovik.pai;

import android.widget.AbsListView;

import com.selrovik.common.util.ImageLoaderUtilV2;

class TopInfoListScrollListener
    implements android.widget.AbsListView.OnScrollListener
{

    TopInfoListScrollListener(TopInfoListActivity topinfolistactivity)
    {
        this.activity = topinfolistactivity;
    }

    @Override
    public void onScroll(AbsListView abslistview, int i, int j, int k)
    {
    }

    @Override
    public void onScrollStateChanged(AbsListView abslistview, int i)
    {
        // The values are AbsListView's scroll states: 0 idle, 1 touch scroll, 2 fling; any other
        // value is ignored.
        switch(i)
        {
        case 1:
            ImageLoaderUtilV2.instance.stopLoading();
            break;

        case 0:
            ImageLoaderUtilV2.instance.restartLoad();
            break;

        case 2:
            ImageLoaderUtilV2.instance.stopLoading();
            break;
        }
    }

    final TopInfoListActivity activity;
}
