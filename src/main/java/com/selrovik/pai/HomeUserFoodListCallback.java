/*
 * Handles the response for one page of the user's food shares, grouped by day, in
 * HomeUserFoodActivity's list. Each top-level entry becomes a CategoryGroup titled by Days,
 * holding FoodBeans parsed from its nested ShareList. Groups are appended to the shared shareList,
 * shareOffset moves forward, and the list's refresh mode, loader and footer are updated. Errors
 * keep the groups already loaded and make the footer clickable again.
 */
package com.selrovik.pai;

import com.selrovik.common.log.Logger;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.pai.data.CategoryGroup;
import com.selrovik.pai.data.FoodBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class HomeUserFoodListCallback extends HttpRequestTask {
    final HomeUserFoodActivity activity;

    HomeUserFoodListCallback(HomeUserFoodActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void failed() {
        super.failed();
    }

    @Override
    public void success(Object result) {
        Logger.debug((new StringBuilder("getHomeFoodShare list = ")).append(result.toString()).toString());
        JsonResponse response = new JsonResponse();
        response.parseResponse(result);
        int status = response.getStatus();
        JSONObject ret = response.getResult();
        try {
            if (status == 200) {
                int count = ret.getInt("count");
                JSONArray list = ret.getJSONArray("list");
                int size;
                if (list != null && list.length() > 0)
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject item = list.getJSONObject(i);
                        CategoryGroup group = new CategoryGroup();
                        // A group whose ShareList is empty is still added, but setItems is never
                        // called on it.
                        group.setTitle(item.getString("Days"));
                        JSONArray shareArray = item.getJSONArray("ShareList");
                        if (shareArray != null && shareArray.length() > 0) {
                            ArrayList<FoodBean> beans = new ArrayList<FoodBean>();
                            for (int j = 0; j < shareArray.length(); j++) {
                                JSONObject sharebean = shareArray.getJSONObject(j);
                                FoodBean bean = new FoodBean();
                                // Each nested share maps ShareId to image, Cover to name, Name to
                                // description and FeelType to calories. A missing key aborts the
                                // page and leaves earlier groups in the list.
                                bean.setImage(sharebean.getString("ShareId"));
                                bean.setName(sharebean.getString("Cover"));
                                bean.setDescription(sharebean.getString("Name"));
                                bean.setCalories(sharebean.getInt("FeelType"));
                                beans.add(bean);
                            }
                            group.setItems(beans);
                        }
                        activity.shareList.add(group);
                    }

                activity.shareAdapter.notifyDataSetChanged();
                // Size counts groups, not individual foods, so the later comparison with count is
                // done against the number of day groups held.
                size = activity.shareList.size();
                // The offset advances by pageSize regardless of how many groups came back.
                activity.shareOffset += activity.pageSize;
                activity.listRefresh.onRefreshComplete();
                // Pull-from-end stays available only while count is larger than the groups held.
                // For example, count 12 with 10 groups keeps paging, and count 10 turns it off.
                if (count > size)
                    activity.listRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                else
                    activity.listRefresh.setMode(PullToRefreshBase.Mode.DISABLED);
                if (size > 0)
                    activity.listLoader.showContent();
                else
                    activity.listLoader.showEmpty("\u5916\u51FA\u5403\u7F8E\u98DF\u522B\u5FD8\u8BB0\u8981\u5206\u4EAB\u7ED9\u5927\u5BB6\u54DF");
                activity.listFooter.setClickable(false);
            } else {
                activity.listRefresh.onRefreshComplete();
                // onRefreshComplete runs before errormsg is read, so the spinner stops even if
                // that key is missing and the catch block runs.
                String errorMessage = ret.getString("errormsg");
                // Existing groups remain on screen after a failure. The error view appears only
                // when nothing has been loaded.
                if (activity.shareList.size() > 0)
                    activity.listLoader.showContent();
                else
                    activity.listLoader.showError(errorMessage);
                activity.listFooter.setClickable(true);
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
            activity.listRefresh.onRefreshComplete();
            // A fixed resource string replaces the server message when parsing fails.
            String error = activity.getString(0x7f070076);
            if (activity.shareList.size() > 0)
                activity.listLoader.showContent();
            else
                activity.listLoader.showError(error);
            activity.listFooter.setClickable(true);
        }
    }
}
