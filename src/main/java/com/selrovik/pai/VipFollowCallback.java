/*
 * Applies the reply to a follow toggle on the VIP profile. On status 200 it flips isFollowing and
 * switches the button background, label colour, text and icon to match. It also moves the
 * StatCounter app counter down or up and counts an event for the user id. Every reply shows the
 * server message, and a JSON error shows the generic error string. A network failure changes
 * nothing.
 */
package com.selrovik.pai;

import android.widget.Toast;
import android.view.View;

import com.selrovik.common.net.JsonResponse;
import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.pai.util.StatCounter;

import org.json.JSONException;
import org.json.JSONObject;

class VipFollowCallback extends HttpRequestTask
{
  final VipUserInfoActivity activity;

  VipFollowCallback(VipUserInfoActivity paramVipUserInfoActivity)
  {
    this.activity = paramVipUserInfoActivity;
  }

  /**
   * Leaves isFollowing and the button unchanged, so the screen keeps showing the state from before
   * the tap.
   */
  public void failed()
  {
  }

  public void success(Object paramObject)
  {
    JsonResponse localJsonResponse = new JsonResponse();
    localJsonResponse.parseResponse(paramObject);
    int i = localJsonResponse.getStatus();
    JSONObject localJSONObject = localJsonResponse.getResult();
    try
    {
      if (i == 200)
      {
        // isFollowing still holds the state from before this request, so true here means the user
        // was following and the state is now switched off.
        if (this.activity.isFollowing)
        {
          this.activity.isFollowing = false;
          this.activity.followButton.setBackgroundResource(2130837764);
          this.activity.followersText.setText(this.activity.getString(2131165264));
          this.activity.followersText.setTextColor(this.activity.getResources().getColor(2131361809));
          this.activity.followersIcon.setVisibility(View.GONE);
          StatCounter.getInstance().decrementAppCounter();
          StatCounter.getInstance().countEvent(this.activity.userId);
          // The toast is read after the state change. If errormsg is missing, the new state stays
          // on screen and the catch shows the generic error instead.
          Toast.makeText(this.activity, localJSONObject.getString("errormsg"), Toast.LENGTH_SHORT).show();
        }
        else
        {
          this.activity.isFollowing = true;
          this.activity.followButton.setBackgroundResource(2130837738);
          this.activity.followersText.setText(this.activity.getString(2131165290));
          this.activity.followersText.setTextColor(this.activity.getResources().getColor(2131361792));
          this.activity.followersIcon.setVisibility(View.VISIBLE);
          StatCounter.getInstance().incrementAppCounter();
          StatCounter.getInstance().countEvent(this.activity.userId);
          Toast.makeText(this.activity, localJSONObject.getString("errormsg"), Toast.LENGTH_SHORT).show();
        }
      }
      else
      {
        Toast.makeText(this.activity, localJSONObject.getString("errormsg"), Toast.LENGTH_SHORT).show();
      }
    }
    catch (JSONException localJSONException)
    {
      Toast.makeText(this.activity, this.activity.getString(2131165302), Toast.LENGTH_SHORT).show();
      localJSONException.printStackTrace();
    }
  }
}
