/*
 * Receives the HTTP response for clearing notices on MessageActivity. Failure only shows a
 * load-failure toast. On success a 200 status empties noticeData, refreshes the adapter and hides
 * the clear button. The server's errormsg is then shown whatever the status. If noticeData ends up
 * empty, a cleared toast and the empty badge appear and the stored unread count is reset to 0.
 */
package com.selrovik.pai;

import android.view.View;
import android.widget.Toast;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;

import org.json.JSONException;
import org.json.JSONObject;

class MessageClearCallback extends HttpRequestTask {
    final MessageActivity activity;
    MessageClearCallback(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void failed() {
        Toast.makeText(activity, R.string.load_failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void start() {
    }

    @Override
    public void success(Object data) {
        JsonResponse response = new JsonResponse();
        response.parseResponse(data);
        int status = response.getStatus();
        JSONObject json = response.getResult();
        if (status == 200) {
            activity.noticeData.clear();
            activity.noticeAdapter.notifyDataSetChanged();
            activity.clearButton.setVisibility(View.GONE);
        }
        try {
            Toast.makeText(activity, json.getString("errormsg"), Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This check also runs after a non-200 response, so a list that was already empty still
        // shows the cleared state and resets the unread count.
        if (activity.noticeData.size() <= 0) {
            Toast.makeText(activity, activity.getString(R.string.pending_msg_cleared), Toast.LENGTH_SHORT).show();
            activity.noticeTabBadge.showEmpty("还没有新的通知哟");

            PaiApp.userConfig.setUnreadMessageCount(0);
        }
    }
}
