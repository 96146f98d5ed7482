/*
 * Handles the reply to a follow toggle on another user's profile. Both failed and success make the
 * follow button clickable again, undoing the lock that RefreshClickListener sets before calling
 * toggleFollow. On status 200 it flips following, swaps the button background, updates StatCounter
 * and shows a toast. Any other status toasts the server's errormsg.
 */
package com.selrovik.pai;

import android.widget.Toast;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.pai.util.StatCounter;

import org.json.JSONException;
import org.json.JSONObject;

class FollowToggleCallback extends HttpRequestTask
{

    FollowToggleCallback(HomeNotMyV3Activity homenotmyv3activity)
    {
        super();
        activity = homenotmyv3activity;
    }

    public void failed()
    {
        activity.followButton.setClickable(true);
    }

    public void success(Object obj)
    {
        activity.followButton.setClickable(true);
        JsonResponse jsonresponse = new JsonResponse();
        jsonresponse.parseResponse(obj);
        int i = jsonresponse.getStatus();
        JSONObject jsonobject = jsonresponse.getResult();
        try
        {
            // If following was true, it becomes false and StatCounter's app counter goes up; if it
            // was false, it becomes true and the counter goes down. Both branches count an event
            // under userId.
            if(i == 200)
                if(activity.following)
                {
                    activity.following = false;
                    activity.followButton.setBackgroundResource(0x7f020128);
                    StatCounter.getInstance().incrementAppCounter();
                    StatCounter.getInstance().countEvent(activity.userId);
                    Toast.makeText(activity, activity.getString(0x7f070173), Toast.LENGTH_SHORT).show();
                } else
                {
                    activity.following = true;
                    activity.followButton.setBackgroundResource(0x7f020125);
                    StatCounter.getInstance().decrementAppCounter();
                    StatCounter.getInstance().countEvent(activity.userId);
                    Toast.makeText(activity, activity.getString(0x7f07004f), Toast.LENGTH_SHORT).show();
                }
            else
                Toast.makeText(activity, jsonobject.getString("errormsg"), Toast.LENGTH_SHORT).show();
        }
        catch(JSONException jsonexception)
        {
            // A non-200 reply without errormsg also lands here and shows the fixed string
            // resource.
            Toast.makeText(activity, activity.getString(0x7f070076), Toast.LENGTH_SHORT).show();
            jsonexception.printStackTrace();
        }
    }

    final HomeNotMyV3Activity activity;
}
