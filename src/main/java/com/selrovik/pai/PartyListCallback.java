/*
 * Loads a page into CouponAndPartyActivity's couponList and couponAdapter, tracking couponOffset
 * against the total in unusedTabCount. A positive count clears couponHasMore, shows emptyView and
 * divider if partyHasMore is also false, and appends one RecipeSummary per entry. A zero count,
 * any other status and a parse error on the first page hide the party page. Success always ends by
 * setting couponListView's mode and hiding listStateHelper, so the loading view is cleared even
 * when nothing loaded.
 */
package com.selrovik.pai;

import android.view.View;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase.Mode;
import com.selrovik.pai.data.RecipeSummary;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PartyListCallback extends HttpRequestTask {

	final CouponAndPartyActivity activity;
	final boolean reset;

	PartyListCallback(CouponAndPartyActivity activity,boolean reset) {
		this.activity = activity;
		this.reset = reset;
	}

	public void failed() {
		super.failed();
		activity.couponListView.onRefreshComplete();
		// Only a failure on the first page shows the error state and hides the party page; later
		// pages keep their items.
		if(activity.couponOffset <= 0){
			activity.listStateHelper.showError(activity.getString(R.string.system_error));
			activity.couponListView.setMode(Mode.PULL_FROM_START);
			activity.hidePartyPage();
		}
	}

	public void start() {
		super.start();
	}

	public void success(Object result) {
		super.success(result);
		JsonResponse response = new JsonResponse();
		response.parseResponse(result);
		int i = response.getStatus();
		JSONObject jsonobject = response.getResult();
		try {
			if (i == 200) {
				activity.unusedTabCount = jsonobject.getInt("count");
				if (activity.unusedTabCount > 0) {
					activity.couponHasMore = false;
					if (!activity.partyHasMore&&!activity.couponHasMore) {
						activity.emptyView.setVisibility(View.VISIBLE);
						activity.divider.setVisibility(View.VISIBLE);
					}
					if(reset){
						activity.couponList.clear();
					}
					JSONArray jsonarray = jsonobject.getJSONArray("list");
					// An empty list leaves couponOffset unchanged, so the mode check below uses
					// the previous offset.
					if (jsonarray.length() > 0) {
						for (int j = 0; j < jsonarray.length(); j++) {
							final JSONObject jsonobj = jsonarray.getJSONObject(j);
							// JSON keys map to differently named RecipeSummary setters, such as
							// ShopName to title and Title to author.
							RecipeSummary recipe = new RecipeSummary();
							recipe.setCover(jsonobj.getString("Area"));
							recipe.setSummary(jsonobj.getString("Cate"));
							recipe.setTag(jsonobj.getString("EndTime"));
							recipe.setId(jsonobj.getInt("Id"));
							recipe.setCategory(jsonobj.getString("ImgUrl"));
							recipe.setFavCount(jsonobj.getInt("LastNums"));
							recipe.setSource(jsonobj.getString("PreviewContent"));
							recipe.setTitle(jsonobj.getString("ShopName"));
							recipe.setRegion(jsonobj.getString("StartTime"));
							recipe.setAuthor(jsonobj.getString("Title"));
							recipe.setLikeCount(jsonobj.getInt("TotalNums"));
							activity.couponList.add(recipe);
						}
						activity.couponAdapter.notifyDataSetChanged();
						// Advances by pageSize per non-empty page; pageSize 10 with count 25 needs
						// three pages before the mode becomes PULL_FROM_START.
						activity.couponOffset = activity.couponOffset+activity.pageSize;
					}
				}else{
					activity.hidePartyPage();
				}
			} else {
				activity.hidePartyPage();
			}
		} catch (JSONException e) {
			if(activity.couponOffset<=0){
				activity.hidePartyPage();
			}
		}
		activity.couponListView.onRefreshComplete();
		if(activity.couponOffset >= activity.unusedTabCount){
			activity.couponListView.setMode(Mode.PULL_FROM_START);
		}else{
			activity.couponListView.setMode(Mode.PULL_FROM_END);
		}
		activity.listStateHelper.hide();
	}

}
