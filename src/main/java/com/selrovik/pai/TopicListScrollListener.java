/*
 * Pauses image loading through the shared ImageLoaderUtilV2 instance while the topic list is
 * touched or flung, and restarts it once scrolling stops.
 */
package com.selrovik.pai;

import android.widget.AbsListView;

import com.selrovik.common.util.ImageLoaderUtilV2;

class TopicListScrollListener
    implements android.widget.AbsListView.OnScrollListener
{

    TopicListScrollListener(TopicListActivity topiclistactivity)
    {
        this.activity = topiclistactivity;
    }

    @Override
    public void onScroll(AbsListView abslistview, int i, int j, int k)
    {
    }

    @Override
    public void onScrollStateChanged(AbsListView abslistview, int i)
    {
        // Values are AbsListView's scroll states: 0 idle, 1 touch scroll, 2 fling; any other value
        // is ignored.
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

    final TopicListActivity activity;
}
