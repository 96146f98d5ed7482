/*
 * Click handler that opens UserFollowActivity with first argument 1 for the viewed profile's
 * userId; FollowingClickListener passes 0 instead.
 */
package com.selrovik.pai;

import android.view.View;

class FansClickListener
    implements android.view.View.OnClickListener
{

    FansClickListener(HomeNotMyV3Activity homenotmyv3activity)
    {
        super();
        activity = homenotmyv3activity;
    }

    public void onClick(View view)
    {
        UserFollowActivity.start(activity, 1, activity.userId);
    }

    final HomeNotMyV3Activity activity;
}
