/*
 * Loads a page into CouponAndPartyActivity's partyList and partyAdapter, tracking partyOffset
 * against the total in unusedPageCount. A positive count clears partyHasMore, shows emptyView and
 * divider if couponHasMore is also false, then appends one CategoryItem per entry. A zero count,
 * any other status and a parse error on the first page hide the coupon page. The list's mode ends
 * as PULL_FROM_START once partyOffset reaches the count, and PULL_FROM_END otherwise.
 */
package com.selrovik.pai;

import android.view.View;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase.Mode;
import com.selrovik.pai.data.CategoryItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CouponListCallback extends HttpRequestTask {

	final CouponAndPartyActivity activity;
	final boolean reset;

	CouponListCallback(CouponAndPartyActivity activity,boolean reset) {
		this.activity = activity;
		this.reset = reset;
	}

	public void failed() {
		super.failed();
		activity.partyListView.onRefreshComplete();
		if(activity.partyOffset<=0){
			activity.hideCouponPage();
			activity.partyListView.setMode(Mode.PULL_FROM_START);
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
				// count is the total available, compared at the end with partyOffset.
				activity.unusedPageCount = jsonobject.getInt("count");
				if (activity.unusedPageCount > 0) {
					activity.partyHasMore = false;
					if (!activity.partyHasMore&&!activity.couponHasMore) {
						activity.emptyView.setVisibility(View.VISIBLE);
						activity.divider.setVisibility(View.VISIBLE);
					}
					if(reset){
						activity.partyList.clear();
					}
					JSONArray jsonarray = jsonobject.getJSONArray("list");
					for (int j = 0; j < jsonarray.length(); j++) {
						// JSON keys go into differently named setters, such as Image into
						// description and Time into icon, so anything reading CategoryItem must
						// use this mapping.
						CategoryItem item = new CategoryItem();
						JSONObject jsonobj = jsonarray.getJSONObject(j);
						item.setId(jsonobj.getInt("Id"));
						item.setDescription(jsonobj.getString("Image"));
						item.setLevel(jsonobj.getInt("Status"));
						item.setIcon(jsonobj.getString("Time"));
						item.setName(jsonobj.getString("Title"));
						activity.partyList.add(item);
					}
					// Advances by pageSize per page even if fewer items came back; pageSize 10
					// with count 15 gives PULL_FROM_END after one page and PULL_FROM_START after
					// two.
					activity.partyOffset = activity.partyOffset+activity.pageSize;
					activity.partyAdapter.notifyDataSetChanged();
				}else{
					activity.hideCouponPage();
				}
			} else {
				activity.hideCouponPage();
			}
		} catch (JSONException e) {
			// A parse error after the first page keeps what is already shown.
			if(activity.partyOffset<=0){
				activity.hideCouponPage();
			}
		}
		activity.partyListView.onRefreshComplete();
		if(activity.partyOffset >= activity.unusedPageCount){
			activity.partyListView.setMode(Mode.PULL_FROM_START);
		}else{
			activity.partyListView.setMode(Mode.PULL_FROM_END);
		}
	}

}
