/*
 * Applies a page of chat replies to the chat screen. It takes the message id from the reply when
 * none is known yet, replaces or appends the list depending on the flags, sets offset from the
 * list size and picks the pull-to-refresh mode from the server's total count.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.view.View;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.pai.data.MsgInnerBean;
import com.selrovik.pai.parser.ReplyListParser;
import com.selrovik.pai.util.ResponseBundleHelper;

import java.util.ArrayList;

class MsgChatLoadCallback extends HttpRequestTask{
	
	final MsgChatActivity activity;
	final boolean loadMore;
	final boolean firstLoad;
	
	MsgChatLoadCallback(MsgChatActivity activity,boolean loadMore,boolean firstLoad){
		this.activity = activity;
		this.loadMore = loadMore;
		this.firstLoad = firstLoad;
	}

	@Override
	public void success(Object param) {
		Bundle bundle = ResponseBundleHelper.parseResponse(new ReplyListParser(), param);
		// The id from the reply is kept and put into params as mid, so later requests built from
		// params carry it.
		if(null == activity.messageId || activity.messageId.equals("")) {
			activity.messageId = bundle.getInt("msgId") + "";
			activity.params.put("mid", activity.messageId);
		}
		int total = bundle.getInt("count");
		if(200 != bundle.getInt("status")) {
			activity.refreshList.onRefreshComplete();
			activity.refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			activity.chatLayoutHelper.showError(bundle.getString("errormsg"));
		} else {
			ArrayList<MsgInnerBean> list = bundle.getParcelableArrayList("list");
			// A plain reload replaces the whole list and attaches the adapter again.
			if(!loadMore && !firstLoad){
				activity.messages.clear();
				activity.messages.addAll(list);
				activity.listView.setAdapter(activity.adapter);
				activity.chatLayoutHelper.showContent();
			}
			if(loadMore){
				activity.messages.addAll(list);
				activity.adapter.notifyDataSetChanged();
				activity.chatLayoutHelper.showContent();
			}
			activity.refreshList.onRefreshComplete();
			// Example: with 20 messages held and count 35 both pull directions stay enabled; once
			// 35 are held only pull from start remains.
			activity.offset = activity.messages.size();
			if(activity.offset >= total) {
				activity.refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			} else {
				activity.refreshList.setMode(PullToRefreshBase.Mode.BOTH);
			}
			// Looks only at the page just received, so any empty page shows the empty state and
			// hides the action button.
			if(list.size() == 0){
				activity.chatLayoutHelper.showEmpty(activity.getString(R.string.msg_chat_empty));
				activity.actionButton.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void failed() {
		activity.refreshList.onRefreshComplete();
		activity.offset = activity.messages.size();
		activity.refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		activity.chatLayoutHelper.showError(activity.getString(R.string.network_error));
	}

}
