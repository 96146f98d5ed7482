/*
 * Pull-to-refresh callbacks for the results list. Pulling down resets offset to 0 and calls
 * loadList(false, true). Pulling up calls loadList(true, false) and leaves offset as the last
 * reply set it.
 */
package com.selrovik.pai;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase.OnRefreshListener2;

class SearchResultsRefreshListener implements OnRefreshListener2 {
	final SearchResultsActivity activity;
	SearchResultsRefreshListener(SearchResultsActivity activity){
        this.activity = activity;
    }
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        this.activity.offset = 0;
        this.activity.loadList(false, true);
    }
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        this.activity.loadList(true, false);
    }
}
