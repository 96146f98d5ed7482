/*
 * Click handler for the first album tab. It smoothly scrolls the pager to page 0, and skips the
 * call when currentTab is already 0.
 */
package com.selrovik.pai;

import android.view.View;

class AlbumTab0ClickListener
    implements android.view.View.OnClickListener
{

    AlbumTab0ClickListener(HomeUserAlbumActivity homeuseralbumactivity)
    {
        super();
        activity = homeuseralbumactivity;
    }

    public void onClick(View view)
    {
        if(activity.currentTab != 0)
            activity.pager.setCurrentItem(0, true);
    }

    final HomeUserAlbumActivity activity;
}
