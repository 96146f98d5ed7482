/*
 * Handles pull-to-refresh on the recommendation screen by emptying the activity's recommendList
 * and then starting a new ad load.
 */
package com.selrovik.pai;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;

class AppRecomRefreshListener implements PullToRefreshBase.OnRefreshListener {
    final AppRecomActivity activity;
    AppRecomRefreshListener(AppRecomActivity activity) {
        this.activity = activity;
    }

    public void onRefresh(PullToRefreshBase refreshView) {
        // The list is emptied before the load is started, so whatever loadRecommendAds adds lands
        // in an empty list.
        activity.recommendList.clear();
        activity.loadRecommendAds();
    }
}
