/*
 * Turns a page of comments into CommentBean rows for the detail screen, then updates the reply
 * count, the pull mode and the loading view; refresh decides whether the page replaces or extends
 * replyList.
 */
package com.selrovik.pai;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase.Mode;
import com.selrovik.pai.api.ApiCallback;
import com.selrovik.pai.data.CommentBean;
import com.selrovik.pai.netdata.CommentItem;
import com.selrovik.pai.netdata.CommentListData;
import com.selrovik.pai.netdata.NetData;

/** One page of comments: replaces the list on a refresh, else is appended to it. */
class LoadCommentsCallback implements ApiCallback {
	final PaiDetailPageActivityV4 activity;
	final boolean refresh;

	LoadCommentsCallback(PaiDetailPageActivityV4 activity, boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}

	@Override
	public void onSuccess(NetData data) {
		CommentListData page = (CommentListData) data;
		if (refresh) {
			activity.replyList.clear();
		}
		for (Object o : page.list) {
			CommentItem item = (CommentItem) o;
			activity.replyList.add(new CommentBean(String.valueOf(item.commentId), String.valueOf(item.userId),
					item.userName, item.avatar, item.content, item.time));
		}
		// offset advances by this page's size, so the next request starts after it.
		activity.offset += page.list.size();
		// The server's total replaces the stored reply count, so the count shown follows the
		// server rather than the rows loaded.
		activity.detailData.replyCount = page.total;
		activity.updateReplyCount();
		// For example, a total of 25 with 20 rows shown keeps pull-up on; once all 25 are shown
		// the list is set to DISABLED.
		activity.pullListView.onRefreshComplete();
		// Pull-up stays on while the server holds more comments than are shown.
		activity.pullListView.setMode(page.total > activity.replyList.size() ? Mode.PULL_FROM_END : Mode.DISABLED);
		activity.adapter.notifyDataSetChanged();
		activity.loadingHelper.hide();
	}

	@Override
	public void onError(int errorCode, String errorMsg) {
		// Errors go to showLoadError with their code and message, and replyList, offset and the
		// pull mode are left as they were.
		activity.showLoadError(errorCode, errorMsg);
	}
}
