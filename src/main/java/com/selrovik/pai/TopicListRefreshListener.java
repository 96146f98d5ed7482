/*
 * Pull-to-refresh listener for the topic list: a pull up from the end calls loadTopicList for the
 * next page, and a pull down is ignored, as TopicListLoadCallback only switches between
 * PULL_FROM_END and DISABLED.
 */
package com.selrovik.pai;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;

class TopicListRefreshListener
    implements com.selrovik.common.widget.pulltorefresh.PullToRefreshBase.OnRefreshListener2
{

    TopicListRefreshListener(TopicListActivity topiclistactivity)
    {
        super();
        activity = topiclistactivity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase pulltorefreshbase)
    {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase pulltorefreshbase)
    {
        activity.loadTopicList();
    }

    final TopicListActivity activity;
}
