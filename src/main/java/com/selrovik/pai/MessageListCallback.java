/*
 * Receives the HTTP response for one page of private messages on MessageActivity and drives the
 * activity's noticePullList. The paging state lives in the activity: messageOffset, pendingCount
 * and pageSize decide whether pulling from the end for more is still allowed. A refresh request
 * clears messageData before the new page is added. After every outcome the pull list is told the
 * refresh is complete, and the message tab badge shows an error, an empty state or nothing.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.selrovik.common.log.Logger;
import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.pai.parser.MessageListParser;
import com.selrovik.pai.util.ResponseBundleHelper;

import java.util.ArrayList;

class MessageListCallback extends HttpRequestTask {
    final MessageActivity activity;
    final boolean refresh;

    MessageListCallback(MessageActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    public void failed() {
        // On failure the offset is set back to the number of messages actually held.
        activity.messageOffset = activity.messageData.size();
        activity.noticePullList.onRefreshComplete();
        // Pulling from the end stays on only while the offset is below pendingCount; offset 20
        // with count 35 keeps Mode.BOTH, while offset 40 with count 35 leaves only
        // PULL_FROM_START.
        if (activity.messageOffset >= activity.pendingCount) {
            activity.noticePullList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            activity.noticePullList.setMode(PullToRefreshBase.Mode.BOTH);
        }

        activity.messageTab.setClickable(true);
        activity.messageTabBadge.showError(activity.getString(R.string.load_failure));
    }

    @Override
    public void success(Object data) {
        Logger.log("person response = " + data.toString());

        Bundle bundle = ResponseBundleHelper.parseResponse(new MessageListParser(), data);
        // A non-200 status keeps the loaded messages. With none loaded, the error goes on the
        // badge and the tab stays clickable; otherwise a toast shows it.
        if (bundle.getInt("status") != 200) {
            activity.messageOffset = activity.messageData.size();
            activity.noticePullList.onRefreshComplete();
            if (activity.messageData.size() == 0) {
                activity.messageTab.setClickable(true);
                activity.messageTabBadge.showError(bundle.getString("errormsg"));
            } else {
                activity.messageTab.setClickable(false);
                activity.messageTabBadge.hide();
                Toast.makeText(activity, bundle.getString("errormsg"), Toast.LENGTH_SHORT).show();
            }
        } else {
            if (refresh) {
                activity.messageData.clear();
            }
            // pendingCount is replaced by the server's count on every successful page.
            activity.pendingCount = bundle.getInt("count");
            ArrayList messageItemBeanList = bundle.getParcelableArrayList("list");
            // addAll throws NullPointerException if the bundle holds no list under "list".
            activity.messageData.addAll(messageItemBeanList);
            activity.messageAdapter.notifyDataSetChanged();

            // The offset grows by pageSize, not by the number of items received; pageSize 20 from
            // offset 0 gives 20 even if only 7 items came back.
            activity.messageOffset += activity.pageSize;
            activity.noticePullList.onRefreshComplete();
            if (activity.messageOffset >= activity.pendingCount) {
                activity.noticePullList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                activity.noticePullList.setMode(PullToRefreshBase.Mode.BOTH);
            }
            Logger.log("count = " + activity.pendingCount);
            Logger.log("offset = " + activity.messageOffset);
            Logger.log("list size = " + activity.messageData.size());
            // The tab is made unclickable in both branches; only the badge and clearButton differ.
            if (activity.messageData.isEmpty()) {
                activity.messageTab.setClickable(false);
                activity.messageTabBadge.showEmpty("还没有人来骚扰你哟");
                activity.clearButton.setVisibility(View.GONE);
            } else {
                activity.messageTab.setClickable(false);
                activity.messageTabBadge.hide();
                activity.clearButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
