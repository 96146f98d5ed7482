/*
 * Handles one page of the viewed user's liked shares. Each entry becomes a FoodBean built from its
 * Cover, ShareId, Name and FeelType fields and is appended to likeList. The list size becomes
 * likeOffset and is compared with the server's count to keep or disable pulling from the end. An
 * empty result shows the empty-state text in the loading view. likeLoading is cleared on every
 * outcome.
 */
package com.selrovik.pai;

import com.selrovik.common.log.Logger;
import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase.Mode;
import com.selrovik.pai.data.FoodBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class HomeNotMyV3LikeCallback extends HttpRequestTask {
	final HomeNotMyV3Activity activity;

	HomeNotMyV3LikeCallback(HomeNotMyV3Activity activity) {
		this.activity = activity;
	}

	@Override
	public void failed() {
		super.failed();
		activity.refreshListView.onRefreshComplete();
		activity.likeLoading = false;
		activity.likeRefreshing = false;
		activity.footerLayout.setClickable(true);
	}

	@Override
	public void success(Object data) {
		Logger.log("getHomeFoodSharelike list = " + data.toString());
		JsonResponse jsonResponse = new JsonResponse();
		jsonResponse.parseResponse(data);
		int status = jsonResponse.getStatus();
		JSONObject result = jsonResponse.getResult();
		try {
			if (status == 200) {
				int count = result.getInt("count");
				JSONArray list = result.getJSONArray("list");
				// The list is flat, so count and size both count single shares. For example, count
				// 30 with 20 loaded keeps pulling from the end enabled.
				if (list != null && list.length() > 0) {
					JSONObject obj;
					FoodBean share;
					for (int i = 0; i < list.length(); i++) {
						obj = list.getJSONObject(i);
						share = new FoodBean();
						share.setName(obj.getString("Cover"));
						share.setImage(obj.getString("ShareId"));
						share.setDescription(obj.getString("Name"));
						share.setCalories(obj.getInt("FeelType"));
						activity.likeList.add(share);
					}
				}
				activity.likeAdapter.notifyDataSetChanged();
				int size = activity.likeList.size();
				activity.likeOffset = size;
				activity.refreshListView.onRefreshComplete();
				Logger.log("count = " + count + "   size = " + size);
				if (count > size) {
					activity.refreshListView.setMode(Mode.PULL_FROM_END);
				} else {
					activity.refreshListView.setMode(Mode.DISABLED);
				}
				if (size > 0) {
					activity.loadingHelper.hide();
				} else {
					activity.loadingHelper.showEmpty("TA还没有发现喜欢的美食");
				}
				// likeRefreshing becomes true after every 200 response, empty or not, and false
				// after any error.
				activity.likeRefreshing = true;
				activity.footerLayout.setClickable(false);
			} else {
				activity.refreshListView.onRefreshComplete();
				String error = result.getString("errormsg");
				// A server error shows no toast: with likes already shown, the message is dropped
				// and the loading view hides.
				if (activity.likeList.size() > 0) {
					activity.loadingHelper.hide();
				} else {
					activity.loadingHelper.showError(error);
				}
				activity.likeRefreshing = false;
				activity.footerLayout.setClickable(true);
			}
		} catch (JSONException e) {
			// A JSONException part-way through keeps the entries already appended to likeList, and
			// the loading view falls back to the generic network error.
			e.printStackTrace();
			activity.refreshListView.onRefreshComplete();
			String error = activity.getString(R.string.error_network_error);
			if (activity.likeList.size() > 0) {
				activity.loadingHelper.hide();
			} else {
				activity.loadingHelper.showError(error);
			}
			activity.likeRefreshing = false;
			activity.footerLayout.setClickable(true);
		}
		activity.likeLoading = false;
	}
}
