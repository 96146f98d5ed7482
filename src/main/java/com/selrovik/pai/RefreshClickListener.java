/*
 * Follow-button click handler: it makes the button unclickable before calling toggleFollow, and
 * FollowToggleCallback makes it clickable again when the request ends, so taps during the request
 * are ignored.
 */
package com.selrovik.pai;

import android.view.View;

class RefreshClickListener
    implements android.view.View.OnClickListener
{

    RefreshClickListener(HomeNotMyV3Activity homenotmyv3activity)
    {
        super();
        activity = homenotmyv3activity;
    }

    public void onClick(View view)
    {
        activity.followButton.setClickable(false);
        activity.toggleFollow();
    }

    final HomeNotMyV3Activity activity;
}
