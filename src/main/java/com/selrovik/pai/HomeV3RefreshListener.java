/*
 * Pull-to-refresh handler for the HomeV3Activity feed. Pulling down reloads user info, empties
 * feedList, resets feedOffset to 0 and fetches with false. Pulling up fetches with true, relying
 * on the feedOffset that HomeV3FeedCallback keeps equal to the list size.
 */
package com.selrovik.pai;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;

class HomeV3RefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final HomeV3Activity activity;

    HomeV3RefreshListener(HomeV3Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        activity.loadUserInfo();
        activity.feedList.clear();
        // The adapter is notified right after clearing, so it stops drawing the old rows before
        // the new page arrives.
        activity.feedAdapter.notifyDataSetChanged();
        activity.feedOffset = 0;
        activity.getFeedData(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        activity.getFeedData(true);
    }
}
