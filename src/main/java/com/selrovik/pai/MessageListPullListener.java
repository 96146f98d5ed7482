package com.selrovik.pai;

import android.widget.ListView;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;

/**
 * Pull listener of page 1, the private message list: a pull down reloads from the first page, a
 * pull up loads the next one.
 */
class MessageListPullListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final MessageActivity activity;
    MessageListPullListener(MessageActivity activity) {
        this.activity = activity;
    }
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.messageOffset = 0;
        activity.loadMessages(false, true);
    }
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadMessages(false, false);
    }
}
