/*
 * Click handler that calls loadFollowAlbums on the album activity, so a tap on the bound view
 * loads followed albums again.
 */
package com.selrovik.pai;

import android.view.View;

class AlbumReloadClickListener
    implements android.view.View.OnClickListener
{

    AlbumReloadClickListener(HomeUserAlbumActivity homeuseralbumactivity)
    {
        super();
        activity = homeuseralbumactivity;
    }

    public void onClick(View view)
    {
        activity.loadFollowAlbums();
    }

    final HomeUserAlbumActivity activity;
}
