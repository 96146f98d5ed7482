/*
 * Pull-to-refresh listener for the share list. A pull from the end calls loadShares to fetch more,
 * and a pull from the start does nothing.
 */
package com.selrovik.pai;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;

class FoodLoadMoreListener
    implements com.selrovik.common.widget.pulltorefresh.PullToRefreshBase.OnRefreshListener2
{

    FoodLoadMoreListener(HomeUserFoodActivity homeuserfoodactivity)
    {
        super();
        activity = homeuserfoodactivity;
    }

    public void onPullDownToRefresh(PullToRefreshBase pulltorefreshbase)
    {
    }

    public void onPullUpToRefresh(PullToRefreshBase pulltorefreshbase)
    {
        activity.loadShares();
    }

    final HomeUserFoodActivity activity;
}
