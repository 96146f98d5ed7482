/*
 * Takes the notice-list response requested by MessageActivity and updates the activity's shared
 * notice state: noticeData, noticeOffset, hasMore, the pull list's mode, the notice tab's badge
 * and the clear button. On failure or a non-200 status, noticeOffset is set back to the number of
 * notices held, so the next pull up resumes right after them.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.pai.parser.SystemMessageParser;
import com.selrovik.pai.util.ResponseBundleHelper;

import java.util.ArrayList;

/**
 * Handles one page of notices, shown on page 0; when refresh is set, the notices held are cleared
 * before the new page is appended.
 */
class NotificationListCallback extends HttpRequestTask {
    final MessageActivity activity;
    final boolean refresh;

    NotificationListCallback(MessageActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    /**
     * Pull up stays enabled only while hasMore is set; otherwise only pull down is allowed. On
     * failure this uses hasMore from the last successful page.
     */
    private void updateMode() {
        activity.messagePullList.onRefreshComplete();
        activity.messagePullList.setMode(activity.hasMore ? PullToRefreshBase.Mode.BOTH : PullToRefreshBase.Mode.PULL_FROM_START);
    }

    @Override
    public void failed() {
        activity.noticeOffset = activity.noticeData.size();
        updateMode();
        activity.noticeTab.setClickable(true);
        activity.noticeTabBadge.showError(activity.getString(R.string.load_failure));
    }

    @Override
    public void success(Object data) {
        Bundle bundle = ResponseBundleHelper.parseResponse(new SystemMessageParser(activity), data);
        if (bundle.getInt("status") != 200) {
            activity.noticeOffset = activity.noticeData.size();
            activity.messagePullList.onRefreshComplete();
            // With nothing shown, the error goes into the badge and the tab is left clickable;
            // with notices already shown they stay and the error is only a toast.
            if (activity.noticeData.size() == 0) {
                activity.noticeTab.setClickable(true);
                activity.noticeTabBadge.showError(bundle.getString("errormsg"));
            } else {
                activity.noticeTab.setClickable(false);
                activity.noticeTabBadge.hide();
                Toast.makeText(activity, bundle.getString("errormsg"), Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (refresh) {
            activity.noticeData.clear();
        }
        ArrayList list = bundle.getParcelableArrayList("list");
        activity.noticeData.addAll(list);
        activity.noticeAdapter.notifyDataSetChanged();
        // The offset moves by pageSize, not by the rows received: with pageSize 20 and count 45,
        // two pages give 40 < 45 so hasMore is true, and a third gives 60, so false.
        activity.noticeOffset += activity.pageSize;
        activity.hasMore = activity.noticeOffset < bundle.getInt("count");
        updateMode();
        activity.noticeTab.setClickable(false);
        if (activity.noticeData.isEmpty()) {
            activity.noticeTabBadge.showEmpty("还没有新的通知哟");
            activity.clearButton.setVisibility(View.GONE);
        } else {
            activity.noticeTabBadge.hide();
            // The clear button appears only while the notice page is the one selected, the same
            // rule MessagePageChangeListener applies on a page change.
            if (activity.tabIndex == 0) {
                activity.clearButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
