/*
 * Handles one page of the same-share list. On a 200 status each returned entry becomes a
 * ShopDetail appended to the activity's items, the adapter is refreshed, and the item count
 * becomes the offset for the next request. The server's total count decides whether pulling from
 * the end stays enabled. A network failure, a non-200 status and malformed JSON all end the same
 * way: the refresh indicator stops, the error is toasted over existing rows or shown in the
 * loading view when there are none, and the loading container becomes clickable.
 */
package com.selrovik.pai;

import android.widget.Toast;

import com.selrovik.common.log.Logger;
import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase.Mode;
import com.selrovik.pai.data.ShopDetail;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FoodSameShareCallback extends HttpRequestTask {
	final FoodSameShareActivity activity;

	FoodSameShareCallback(FoodSameShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void failed() {
		activity.listView.onRefreshComplete();
		String error = activity.getString(R.string.error_network_error);
		if (activity.items.size() > 0) {
			activity.loadingHelper.hide();
			Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
		} else {
			activity.loadingHelper.showError(error);
		}
		activity.loadingContainer.setClickable(true);
	}

	@Override
	public void success(Object data) {
		Logger.log("getSameShareList data = " + data.toString());
		JsonResponse jsonResponse = new JsonResponse();
		jsonResponse.parseResponse(data);
		int status = jsonResponse.getStatus();
		JSONObject result = jsonResponse.getResult();
		try {
			if (status == 200) {
				int count = result.getInt("count");
				JSONArray list = result.getJSONArray("list");
				// Entries are appended to whatever items already holds; nothing is cleared in this
				// callback.
				if (list != null && list.length() > 0) {
					JSONObject item;
					ShopDetail shopDetail;
					for (int i = 0; i < list.length(); i++) {
						item = list.getJSONObject(i);
						// Each key is read with a required getter, so a missing one throws
						// JSONException and lands in the catch below. Any entries of the page
						// added before that point stay in items.
						shopDetail = new ShopDetail();
						shopDetail.setShopAddress(item.getString("Avatar"));
						shopDetail.setOpenHours(item.getString("Content"));
						shopDetail.setIntro(item.getString("Cover"));
						shopDetail.setFavoriteCount(item.getInt("FeelType"));
						shopDetail.setReviewCount(item.getInt("LikeCnt"));
						shopDetail.setPhone(item.getString("CreateTime"));
						shopDetail.setShopName(item.getString("UserId"));
						shopDetail.setShopCover(item.getString("UserName"));
						shopDetail.setSortIndex(item.getInt("ShareId"));
						activity.items.add(shopDetail);
					}
				}
				activity.adapter.notifyDataSetChanged();
				int size = activity.items.size();
				activity.offset = size;
				activity.listView.onRefreshComplete();
				// Example: count 45 after two pages of 20 gives size 40, so pulling up stays on. A
				// third page brings size to 45, which disables it.
				if (count > size) {
					activity.listView.setMode(Mode.PULL_FROM_END);
				} else {
					activity.listView.setMode(Mode.DISABLED);
				}
				if (size > 0) {
					activity.loadingHelper.hide();
				} else {
					activity.loadingHelper.showEmpty("no data");
				}
				// The container is made unclickable only on success; every failure path makes it
				// clickable again.
				activity.loadingContainer.setClickable(false);
			} else {
				activity.listView.onRefreshComplete();
				String error = result.getString("errormsg");
				if (activity.items.size() > 0) {
					activity.loadingHelper.hide();
					Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
				} else {
					activity.loadingHelper.showError(error);
				}
				activity.loadingContainer.setClickable(true);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			activity.listView.onRefreshComplete();
			String error = activity.getString(R.string.error_network_error);
			if (activity.items.size() > 0) {
				activity.loadingHelper.hide();
				Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
			} else {
				activity.loadingHelper.showError(error);
			}
			activity.loadingContainer.setClickable(true);
		}
	}
}
