/*
 * Pull-to-refresh listener for the top list: pulling up loads the next page via loadTopList and
 * pulling down does nothing, matching TopListLoadCallback, which only switches between pulling
 * from the end and disabled.
 */
package com.selrovik.pai;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;

class TopListRefreshListener
    implements com.selrovik.common.widget.pulltorefresh.PullToRefreshBase.OnRefreshListener2
{

    TopListRefreshListener(TopListActivity toplistactivity)
    {
        super();
        activity = toplistactivity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase pulltorefreshbase)
    {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase pulltorefreshbase)
    {
        activity.loadTopList();
    }

    final TopListActivity activity;
}
