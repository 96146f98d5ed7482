/*
 * Click handler for the second album tab. It smoothly scrolls the pager to page 1, and skips the
 * call when currentTab is already 1.
 */
package com.selrovik.pai;

import android.view.View;

class AlbumTab1ClickListener
    implements android.view.View.OnClickListener
{

    AlbumTab1ClickListener(HomeUserAlbumActivity homeuseralbumactivity)
    {
        super();
        activity = homeuseralbumactivity;
    }

    public void onClick(View view)
    {
        if(activity.currentTab != 1)
            activity.pager.setCurrentItem(1, true);
    }

    final HomeUserAlbumActivity activity;
}
