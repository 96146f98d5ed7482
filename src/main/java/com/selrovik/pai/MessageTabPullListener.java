package com.selrovik.pai;

import android.widget.ListView;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;

/**
 * Pull listener of page 0, the notice list: a pull down reloads from the first page, a pull up
 * loads the next one.
 */
class MessageTabPullListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final MessageActivity activity;
    MessageTabPullListener(MessageActivity activity) {
        this.activity = activity;
    }
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.noticeOffset = 0;
        activity.loadNotices(false, true);
    }
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadNotices(false, false);
    }
}
