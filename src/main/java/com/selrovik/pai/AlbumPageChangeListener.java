/*
 * Keeps the album screen in step with its ViewPager. The selected page index is written to
 * currentTab, page 0 switches to the first tab, and any other page switches to the second tab.
 */
package com.selrovik.pai;

import com.selrovik.pai.adapter.SpecialAdapter;

class AlbumPageChangeListener
    implements android.support.v4.view.ViewPager.OnPageChangeListener
{

    AlbumPageChangeListener(HomeUserAlbumActivity homeuseralbumactivity)
    {
        super();
        activity = homeuseralbumactivity;
    }

    public void onPageSelected(int i)
    {
        activity.currentTab = i;
        if(i == 0)
        {
            activity.switchTab(true);
            return;
        }
        activity.switchTab(false);
        // When showingAlbums is set, followList gets a fresh SpecialAdapter over followData before
        // loadFollowAlbums runs, so the rows it loads go into an adapter bound to the list.
        if(activity.showingAlbums)
        {
            activity.followAdapter = new SpecialAdapter(activity, activity.followData);
            activity.followList.setAdapter(activity.followAdapter);
            activity.loadFollowAlbums();
        }
    }

    public void onPageScrolled(int i, float f, int j)
    {
    }

    public void onPageScrollStateChanged(int i)
    {
    }

    final HomeUserAlbumActivity activity;
}
