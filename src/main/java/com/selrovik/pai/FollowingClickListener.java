/*
 * Click handler that opens UserFollowActivity with first argument 0 for the viewed profile's
 * userId; FansClickListener passes 1.
 */
package com.selrovik.pai;

import android.view.View;

class FollowingClickListener
    implements android.view.View.OnClickListener
{

    FollowingClickListener(HomeNotMyV3Activity homenotmyv3activity)
    {
        super();
        activity = homenotmyv3activity;
    }

    public void onClick(View view)
    {
        UserFollowActivity.start(activity, 0, activity.userId);
    }

    final HomeNotMyV3Activity activity;
}
