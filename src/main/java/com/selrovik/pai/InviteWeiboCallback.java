/*
 * Receives the HTTP response for sending invites from InviteWeiboUserActivity. Both failure and
 * success set sendButton clickable. On success the JSON status decides the outcome: 200 finishes
 * the activity and shows a toast, and any other status shows the server's errormsg.
 */
package com.selrovik.pai;

import android.widget.Toast;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;

import org.json.JSONException;
import org.json.JSONObject;

class InviteWeiboCallback extends HttpRequestTask {
    final InviteWeiboUserActivity activity;

    InviteWeiboCallback(InviteWeiboUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void failed() {
        // start() below is empty, so this callback never changes the button before the request.
        activity.sendButton.setClickable(true);
    }

    @Override
    public void start() {
    }

    @Override
    public void success(Object data) {
        activity.sendButton.setClickable(true);
        JsonResponse response = new JsonResponse();
        response.parseResponse(data);
        int status = response.getStatus();
        JSONObject json = response.getResult();
        try {
            if (status == 200) {
                activity.finish();
                // The toast uses the activity as context right after finish() has been called on
                // it.
                Toast.makeText(activity, R.string.action_name_doing, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, json.getString("errormsg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A missing errormsg key on a non-200 response lands here and shows the generic
            // load-failure text instead.
            Toast.makeText(activity, R.string.load_failure, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
