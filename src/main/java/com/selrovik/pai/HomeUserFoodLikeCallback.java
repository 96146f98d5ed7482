/*
 * Handles the response for one page of liked food shares in HomeUserFoodActivity's grid. Parsed
 * items are appended to the activity's likeShareList, and then the adapter, pull-to-refresh mode,
 * loader view and footer are updated. The list, likeOffset and the grid widgets are shared with
 * the activity and with later page requests, so each successful call moves the paging offset
 * forward. A non-200 status or a JSON error leaves the list as it is and makes the footer
 * clickable again.
 */
package com.selrovik.pai;

import com.selrovik.common.log.Logger;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.pai.data.FoodBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class HomeUserFoodLikeCallback extends HttpRequestTask {
    final HomeUserFoodActivity activity;

    HomeUserFoodLikeCallback(HomeUserFoodActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void failed() {
        super.failed();
    }

    @Override
    public void success(Object result) {
        Logger.debug((new StringBuilder("getHomeFoodSharelike list = ")).append(result.toString()).toString());
        JsonResponse response = new JsonResponse();
        response.parseResponse(result);
        int status = response.getStatus();
        JSONObject ret = response.getResult();
        try {
            // Status 200 is the only success path, and ret must then hold count, the total the
            // server reports, and list, the items for this page.
            if (status == 200) {
                int count = ret.getInt("count");
                JSONArray list = ret.getJSONArray("list");
                int size;
                if (list != null && list.length() > 0)
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject item = list.getJSONObject(i);
                        // Each FoodBean takes Cover as name, ShareId as image, Name as description
                        // and FeelType as calories. A missing key throws JSONException, and the
                        // items already added from this page stay in likeShareList.
                        FoodBean food = new FoodBean();
                        food.setName(item.getString("Cover"));
                        food.setImage(item.getString("ShareId"));
                        food.setDescription(item.getString("Name"));
                        food.setCalories(item.getInt("FeelType"));
                        activity.likeShareList.add(food);
                    }

                activity.likeAdapter.notifyDataSetChanged();
                size = activity.likeShareList.size();
                // The offset grows by pageSize even when fewer items arrived, so it counts the
                // rows requested rather than the rows received.
                activity.likeOffset += activity.pageSize;
                activity.gridRefresh.onRefreshComplete();
                Logger.debug((new StringBuilder("count = ")).append(count).append("   size = ").append(size).toString());
                // Pull-from-end paging stays on only while count exceeds the number of items held.
                // For example, count 45 with 40 loaded keeps it on, and count 40 with 40 loaded
                // disables it.
                if (count > size)
                    activity.gridRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                else
                    activity.gridRefresh.setMode(PullToRefreshBase.Mode.DISABLED);
                if (size > 0)
                    activity.gridLoader.showContent();
                else
                    activity.gridLoader.showEmpty("\u770B\u89C1\u597D\u5403\u7684\u7F8E\u98DF\u8BB0\u5F97\u8981\u70B9\u559C\u6B22\u54DF");
                // After a success the footer is made unclickable. Both failure paths below set it
                // back to clickable.
                activity.gridFooter.setClickable(false);
            } else {
                String errorMessage = ret.getString("errormsg");
                activity.gridRefresh.onRefreshComplete();
                // Previously loaded items stay visible after an error. The error message is shown
                // only when the list is empty.
                if (activity.likeShareList.size() > 0)
                    activity.gridLoader.showContent();
                else
                    activity.gridLoader.showError(errorMessage);
                activity.gridFooter.setClickable(true);
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
            // A fixed resource string stands in for the server's errormsg when the body cannot be
            // parsed.
            String error = activity.getString(0x7f070076);
            activity.gridRefresh.onRefreshComplete();
            if (activity.likeShareList.size() > 0)
                activity.gridLoader.showContent();
            else
                activity.gridLoader.showError(error);
            activity.gridFooter.setClickable(true);
        }
    }
}
