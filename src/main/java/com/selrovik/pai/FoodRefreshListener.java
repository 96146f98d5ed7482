/*
 * Pull-to-refresh listener for the liked-items grid. Pulling from the end calls loadLikes, and
 * pulling from the start is ignored.
 */
package com.selrovik.pai;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;

class FoodRefreshListener
    implements com.selrovik.common.widget.pulltorefresh.PullToRefreshBase.OnRefreshListener2
{

    FoodRefreshListener(HomeUserFoodActivity homeuserfoodactivity)
    {
        super();
        activity = homeuserfoodactivity;
    }

    public void onPullDownToRefresh(PullToRefreshBase pulltorefreshbase)
    {
    }

    public void onPullUpToRefresh(PullToRefreshBase pulltorefreshbase)
    {
        activity.loadLikes();
    }

    final HomeUserFoodActivity activity;
}
