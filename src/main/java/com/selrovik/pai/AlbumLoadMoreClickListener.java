/*
 * Click handler that calls loadAlbums on the owning HomeUserAlbumActivity, so each tap on the
 * bound view starts another album load.
 */
package com.selrovik.pai;

import android.view.View;

class AlbumLoadMoreClickListener
    implements android.view.View.OnClickListener
{

    AlbumLoadMoreClickListener(HomeUserAlbumActivity homeuseralbumactivity)
    {
        super();
        activity = homeuseralbumactivity;
    }

    public void onClick(View view)
    {
        activity.loadAlbums();
    }

    final HomeUserAlbumActivity activity;
}
