/*
 * Reads the unread-count answer for MessageActivity, stores the notice and message counts on it
 * and sets its badge to their sum.
 */
package com.selrovik.pai;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the unread notice and message counts and shows their sum on the badge.
 */
class MessageCountCallback extends HttpRequestTask {
    final MessageActivity activity;
    MessageCountCallback(MessageActivity activity) {
        this.activity = activity;
    }

    /**
     * A failed request leaves the counts and the badge as they were.
     */
    @Override
    public void failed() {
    }

    @Override
    public void start() {
    }

    @Override
    public void success(Object data) {
        JsonResponse response = new JsonResponse();
        response.parseResponse(data);
        // Any status other than 200 changes nothing; for NoticeCnt 3 and MessageCnt 2 the badge
        // shows 5.
        if (response.getStatus() == 200) {
            JSONObject json = response.getResult();
            try {
                activity.unreadNoticeCount = json.getInt("NoticeCnt");
                // If MessageCnt is missing, the JSONException is only printed: unreadNoticeCount
                // is already updated but the badge keeps its old value.
                activity.unreadMessageCount = json.getInt("MessageCnt");
                activity.setBadgeCount(activity.unreadNoticeCount + activity.unreadMessageCount);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
