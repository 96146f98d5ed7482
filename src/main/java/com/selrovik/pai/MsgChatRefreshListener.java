/*
 * Pull-to-refresh listener for the chat list that maps the two pull directions to different
 * loadData calls.
 */
package com.selrovik.pai;

import android.widget.ListView;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;

class MsgChatRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	
	final MsgChatActivity activity;
	
	MsgChatRefreshListener(MsgChatActivity activity){
		this.activity = activity;
	}

	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Offset is reset to 0 before the call; pull-up leaves it at the value set by the last
		// load.
		activity.offset = 0;
		activity.loadData(true,false);
	}

	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.loadData(false,true);			
	}

}
