/*
 * Pull handler for the collection screen: pull-down calls loadData(true) and pull-up calls
 * loadData(false), each logged first.
 */
package com.selrovik.pai;

import com.selrovik.common.log.Logger;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase.OnRefreshListener2;

class CollectRefreshListener implements OnRefreshListener2 {

	final CollectActivity activity;

	CollectRefreshListener(CollectActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		Logger.debug("onPullDownToRefresh --------");
		activity.loadData(true);		
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		Logger.debug("onPullUpToRefresh ---------");
		activity.loadData(false);	
	}

}
