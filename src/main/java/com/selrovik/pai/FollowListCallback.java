/*
 * Parses a page of the follow-list reply into DouziBean objects and appends them to
 * UserFollowActivity.users. After a 200 reply, offset becomes the list size, and pull-up loading
 * stays enabled only while the server's total count exceeds it. An empty list shows a message
 * chosen by category and isSelf. Non-200 replies, JSON errors and network failures all end the
 * refresh. They show a toast over rows already loaded, or the error screen when none are loaded.
 */
package com.selrovik.pai;

import android.widget.Toast;

import com.selrovik.common.log.Logger;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.pai.data.DouziBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FollowListCallback extends HttpRequestTask
{
  final UserFollowActivity activity;

  FollowListCallback(UserFollowActivity paramUserFollowActivity)
  {
    this.activity = paramUserFollowActivity;
  }

  /**
   * When rows are already shown, the error appears as a toast so they stay visible; when none are
   * shown, the loading helper's error view takes their place. The action button is made clickable
   * again in both cases.
   */
  public void failed()
  {
    this.activity.gridRefresh.onRefreshComplete();
    String str = this.activity.getString(2131165302);
    if (this.activity.users.size() > 0)
    {
      this.activity.loadingHelper.hideLoading();
      Toast.makeText(this.activity, str, Toast.LENGTH_SHORT).show();
    }
    else
    {
      this.activity.loadingHelper.showError(str);
    }
    this.activity.actionButton.setClickable(true);
  }

  public void success(Object paramObject)
  {
    JsonResponse localJsonResponse = new JsonResponse();
    localJsonResponse.parseResponse(paramObject);
    int i = localJsonResponse.getStatus();
    JSONObject localJSONObject1 = localJsonResponse.getResult();
    try
    {
      if (i == 200)
      {
        int j = localJSONObject1.getInt("count");
        JSONArray localJSONArray = localJSONObject1.getJSONArray("list");
        int i1 = localJSONArray.length();
        // Each field is read with a throwing getter, so one missing key stops the loop. Rows added
        // before it stay in users, and failed() then runs.
        for (int i2 = 0; i2 < i1; i2++)
        {
          JSONObject localJSONObject2 = (JSONObject)localJSONArray.get(i2);
          DouziBean localDouziBean = new DouziBean();
          localDouziBean.setFansCount(localJSONObject2.getInt("FansCnt"));
          localDouziBean.setFollowCount(localJSONObject2.getInt("FollowCnt"));
          localDouziBean.setFollowed(localJSONObject2.getBoolean("IsFollow"));
          localDouziBean.setPaiCount(localJSONObject2.getInt("PaiCnt"));
          localDouziBean.setUserId(localJSONObject2.getString("UserId"));
          localDouziBean.setAvatar(localJSONObject2.getString("Avatar"));
          localDouziBean.setUserName(localJSONObject2.getString("UserName"));
          localDouziBean.setVipType(localJSONObject2.getInt("VipType"));
          localDouziBean.setCity(localJSONObject2.getString("City"));
          localDouziBean.setGender(localJSONObject2.getInt("Gender"));
          localDouziBean.setVipDesc(localJSONObject2.getString("VipDesc"));
          localDouziBean.setVipLevel(localJSONObject2.getInt("VipLevel"));
          localDouziBean.setVipIconUrl(localJSONObject2.getString("VipIcoUrl"));
          this.activity.users.add(localDouziBean);
        }
        Logger.debug("getList size = " + this.activity.users.size());
        this.activity.offset = this.activity.users.size();
        this.activity.adapter.notifyDataSetChanged();
        this.activity.gridRefresh.onRefreshComplete();
        // Example: a count of 45 with 40 users loaded sets pull-from-end so the next page can
        // load. At 45 of 45, both pull directions are disabled.
        if (j > this.activity.offset)
          this.activity.gridRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        else
          this.activity.gridRefresh.setMode(PullToRefreshBase.Mode.DISABLED);
        if (this.activity.users.size() > 0)
        {
          this.activity.loadingHelper.hideLoading();
        }
        else
        {
          // The empty text depends on category 0 or 1 and on whether the list is the user's own.
          // Other types set no text.
          if (this.activity.category == 0)
          {
            if (this.activity.isSelf)
              this.activity.loadingHelper.showEmpty("关注豆友能让你知晓更多的美食");
            else
              this.activity.loadingHelper.showEmpty("TA还没有找到想关注的人哟");
          }
          else if (this.activity.category == 1)
          {
            if (this.activity.isSelf)
              this.activity.loadingHelper.showEmpty("邀请朋友关注让你成为人气之王");
            else
              this.activity.loadingHelper.showEmpty("关注TA将成为第一名粉丝哟");
          }
          // An empty list leaves the action button unclickable; every failure path sets it
          // clickable again.
          this.activity.actionButton.setClickable(false);
        }
      }
      else
      {
        this.activity.gridRefresh.onRefreshComplete();
        // Uses the server's errormsg text. If the key is missing, the catch below sends control to
        // failed(), which shows the generic string.
        String str = localJSONObject1.getString("errormsg");
        if (this.activity.users.size() > 0)
        {
          this.activity.loadingHelper.hideLoading();
          Toast.makeText(this.activity, str, Toast.LENGTH_SHORT).show();
        }
        else
        {
          this.activity.loadingHelper.showError(str);
        }
        this.activity.actionButton.setClickable(true);
      }
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
      // Falls back to the network-failure handling, so the refresh indicator stops and the error
      // is shown.
      failed();
    }
  }
}
