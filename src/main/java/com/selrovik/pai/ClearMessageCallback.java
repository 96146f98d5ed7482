/*
 * Handles the answer to the request that clears all private messages. Both a failed request and
 * any parsed answer make MessageActivity's clear button clickable again. Only status 200 changes
 * the screen's shared list, adapter, badge and counters.
 */
package com.selrovik.pai;

import android.view.View;
import android.widget.Toast;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;

import org.json.JSONException;

/**
 * Handles the answer to clearing every private message: on status 200 the list empties and its
 * unread count leaves the badge; otherwise the server's errormsg is shown.
 */
class ClearMessageCallback extends HttpRequestTask {
    final MessageActivity activity;
    ClearMessageCallback(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void failed() {
        activity.clearButton.setClickable(true);
        Toast.makeText(activity, R.string.load_failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void start() {
    }

    @Override
    public void success(Object data) {
        JsonResponse response = new JsonResponse();
        response.parseResponse(data);
        // Re-enabled before the status check, so the user can tap again after a rejected clear as
        // well.
        activity.clearButton.setClickable(true);
        if (response.getStatus() == 200) {
            activity.messageData.clear();
            activity.messageAdapter.notifyDataSetChanged();
            activity.clearButton.setVisibility(View.GONE);
            activity.messageTabBadge.showEmpty("还没有人来骚扰你哟");
            // Reset before the badge is recomputed; otherwise the badge would still count the
            // deleted messages.
            activity.unreadMessageCount = 0;
            // The badge now counts unread notices alone. For example, 3 notices and 5 messages
            // leave a badge of 3.
            activity.setBadgeCount(activity.unreadNoticeCount);
        } else {
            try {
                // getString throws JSONException when errormsg is missing; then no toast shows and
                // only the stack trace is printed.
                Toast.makeText(activity, response.getResult().getString("errormsg"), Toast.LENGTH_SHORT).show();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
