/*
 * Pull-to-refresh listener for the album list. A pull from the end calls the activity's loadAlbums
 * to fetch more rows, and a pull from the start does nothing.
 */
package com.selrovik.pai;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;

class AlbumLoadMoreListener
    implements com.selrovik.common.widget.pulltorefresh.PullToRefreshBase.OnRefreshListener2
{

    AlbumLoadMoreListener(HomeUserAlbumActivity homeuseralbumactivity)
    {
        super();
        activity = homeuseralbumactivity;
    }

    public void onPullDownToRefresh(PullToRefreshBase pulltorefreshbase)
    {
    }

    public void onPullUpToRefresh(PullToRefreshBase pulltorefreshbase)
    {
        activity.loadAlbums();
    }

    final HomeUserAlbumActivity activity;
}
