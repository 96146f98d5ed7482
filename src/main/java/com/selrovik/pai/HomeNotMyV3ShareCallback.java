/*
 * Handles one page of the viewed user's shares, grouped by day. Each entry's Days value titles a
 * CategoryGroup, and its ShareList entries become FoodBean items built from ShareId, Cover, Name
 * and FeelType. Groups are appended to shareList, and the group count becomes shareOffset and is
 * compared with the server's count to keep or disable pulling from the end. shareRefreshing is
 * true after any 200 reply and false after an error. shareLoading is cleared on every outcome, and
 * the footer becomes clickable only on errors.
 */
package com.selrovik.pai;

import com.selrovik.common.log.Logger;
import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase.Mode;
import com.selrovik.pai.data.CategoryGroup;
import com.selrovik.pai.data.FoodBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class HomeNotMyV3ShareCallback extends HttpRequestTask {
	final HomeNotMyV3Activity activity;

	HomeNotMyV3ShareCallback(HomeNotMyV3Activity activity) {
		this.activity = activity;
	}

	@Override
	public void failed() {
		super.failed();
		activity.refreshListView.onRefreshComplete();
		activity.shareLoading = false;
		activity.shareRefreshing = false;
		activity.footerLayout.setClickable(true);
	}

	@Override
	public void success(Object data) {
		Logger.log("getHomeFoodShare list = " + data.toString());
		JsonResponse jsonResponse = new JsonResponse();
		jsonResponse.parseResponse(data);
		int status = jsonResponse.getStatus();
		JSONObject result = jsonResponse.getResult();
		try {
			if (status == 200) {
				int count = result.getInt("count");
				JSONArray list = result.getJSONArray("list");
				if (list != null && list.length() > 0) {
					JSONObject obj;
					CategoryGroup group;
					JSONArray sharelist;
					JSONObject shareObj;
					ArrayList<FoodBean> shares;
					FoodBean share;
					for (int i = 0; i < list.length(); i++) {
						obj = list.getJSONObject(i);
						group = new CategoryGroup();
						group.setTitle(obj.getString("Days"));
						sharelist = obj.getJSONArray("ShareList");
						// A day with an empty ShareList gets no setItems call.
						if (sharelist != null && sharelist.length() > 0) {
							shares = new ArrayList<FoodBean>();
							for (int j = 0; j < sharelist.length(); j++) {
								shareObj = sharelist.getJSONObject(j);
								share = new FoodBean();
								share.setImage(shareObj.getString("ShareId"));
								share.setName(shareObj.getString("Cover"));
								share.setDescription(shareObj.getString("Name"));
								share.setCalories(shareObj.getInt("FeelType"));
								shares.add(share);
							}
							group.setItems(shares);
						}
						activity.shareList.add(group);
					}
				}
				activity.shareAdapter.notifyDataSetChanged();
				// size counts day groups, not single shares, so the offset and the comparison with
				// count both use the number of groups. For example, 3 groups holding 11 shares
				// give shareOffset 3.
				int size = activity.shareList.size();
				activity.shareOffset = size;
				activity.refreshListView.onRefreshComplete();
				if (count > size) {
					activity.refreshListView.setMode(Mode.PULL_FROM_END);
				} else {
					activity.refreshListView.setMode(Mode.DISABLED);
				}
				if (size > 0) {
					activity.loadingHelper.hide();
				} else {
					activity.loadingHelper.showEmpty("TA还没有好吃的美食要分享");
				}
				activity.shareRefreshing = true;
				activity.footerLayout.setClickable(false);
			} else {
				activity.refreshListView.onRefreshComplete();
				String error = result.getString("errormsg");
				// With groups already shown, a server error is not displayed and the loading view
				// just hides.
				if (activity.shareList.size() > 0) {
					activity.loadingHelper.hide();
				} else {
					activity.loadingHelper.showError(error);
				}
				activity.shareRefreshing = false;
				activity.footerLayout.setClickable(true);
			}
		} catch (JSONException e) {
			// A JSONException part-way through keeps the groups already appended, and the loading
			// view falls back to the generic network error.
			e.printStackTrace();
			activity.refreshListView.onRefreshComplete();
			String error = activity.getString(R.string.error_network_error);
			if (activity.shareList.size() > 0) {
				activity.loadingHelper.hide();
			} else {
				activity.loadingHelper.showError(error);
			}
			activity.shareRefreshing = false;
			activity.footerLayout.setClickable(true);
		}
		// This is reached after every path through success, including the JSON error.
		activity.shareLoading = false;
	}
}
