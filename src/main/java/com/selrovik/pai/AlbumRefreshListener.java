/*
 * Pull-to-refresh listener for the followed-album list. Pulling from the end calls
 * loadFollowAlbums to fetch the next page, and pulling from the start is ignored.
 */
package com.selrovik.pai;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;

class AlbumRefreshListener
    implements com.selrovik.common.widget.pulltorefresh.PullToRefreshBase.OnRefreshListener2
{

    AlbumRefreshListener(HomeUserAlbumActivity homeuseralbumactivity)
    {
        super();
        activity = homeuseralbumactivity;
    }

    public void onPullDownToRefresh(PullToRefreshBase pulltorefreshbase)
    {
    }

    public void onPullUpToRefresh(PullToRefreshBase pulltorefreshbase)
    {
        activity.loadFollowAlbums();
    }

    final HomeUserAlbumActivity activity;
}
