/*
 * Fills the recommended-apps list from the answer. Both outcomes first end the pull-to-refresh. A
 * failure or a non-200 status puts the loader into its failed or error state. A 200 answer appends
 * the rows to the activity's recommendList, refreshes the adapter and hides the loader.
 */
package com.selrovik.pai;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.pai.data.ContactInfo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Answer to Ad.getRecommendAdList: result.list holds the apps {name, desc, icon, url}; each
 * becomes a row (name, description, icon, and the link the row opens).
 */
class AppRecomListCallback extends HttpRequestTask {
	final AppRecomActivity activity;

	AppRecomListCallback(AppRecomActivity activity) {
		this.activity = activity;
	}

	@Override
	public void failed() {
		activity.pullListView.onRefreshComplete();
		activity.adLoader.showLoadFailed();
	}

	@Override
	public void success(Object result) {
		activity.pullListView.onRefreshComplete();
		JsonResponse response = new JsonResponse();
		response.parseResponse(result);
		if (response.getStatus() != 200) {
			activity.adLoader.showError(response.getResult().optString("errormsg"));
			return;
		}
		JSONArray list = response.getResult().optJSONArray("list");
		// A missing list loops zero times, so a 200 answer without a list still hides the loader
		// over an unchanged list. Rows are appended to what is already shown, not replaced.
		for (int i = 0; list != null && i < list.length(); i++) {
			JSONObject app = list.optJSONObject(i);
			ContactInfo info = new ContactInfo();
			info.setPhone(app.optString("name"));
			info.setEmail(app.optString("desc"));
			info.setImageUrl(app.optString("icon"));
			info.setAddress(app.optString("url"));
			activity.recommendList.add(info);
		}
		activity.adapter.notifyDataSetChanged();
		activity.adLoader.hideContainer();
	}
}
