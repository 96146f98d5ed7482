/*
 * Loads PickActivity's banner carousel. On status 200 it rebuilds carouselItems and adds or
 * removes the carousel header on the feature list. It restarts auto-scroll when items exist, then
 * uses the shared loaded flag and the feature list size to settle the loading helper. Other
 * statuses and parse errors empty the carousel, and a failed request shows the network error
 * directly.
 */
package com.selrovik.pai;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.log.Logger;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.pai.adapter.MixedContentAdapter;
import com.selrovik.pai.data.ItemInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PickListCallback extends HttpRequestTask {
	PickListCallback(PickActivity activity, JsonResponse parser) {
		this.activity = activity;
		this.parser = parser;
	}

	private final PickActivity activity;
	private final JsonResponse parser;

	public void failed() {
		// 提示错误信息
		this.activity.loadingHelper.showError(this.activity
				.getString(R.string.network_error));
	}

	public void success(Object data) {
		this.parser.parseResponse(data);
		JSONObject result = this.parser.getResult();
		int status = this.parser.getStatus();
		try {
			if (status == 200) {
				this.activity.carouselItems.clear();

				JSONArray list = result.getJSONArray("list");
				for (int i = 0; i < list.length(); ++i) {
					JSONObject obj = list.getJSONObject(i);
					// ItemInfo fields carry carousel data: subtitle holds the Image URL, count the
					// ItemId and code the Type.
					ItemInfo item = new ItemInfo();
					item.setSubtitle(obj.getString("Image"));
					item.setCount(obj.getInt("ItemId"));
					item.setTitle(obj.getString("Title"));
					item.setCode(obj.getInt("Type"));
					item.setUrl(obj.getString("Url"));
					this.activity.carouselItems.add(item);
				}

				// Auto-scroll is stopped before the header changes and rescheduled only when items
				// exist, so an empty carousel does not restart it here.
				this.activity.handler
						.removeCallbacks(this.activity.autoScrollTask);
				// With no items, the header is removed and a new adapter over pickItems replaces
				// any adapter the feature callback created.
				if(this.activity.carouselItems.size()==0){
					Logger.debug("list ="+this.activity.featureListView +
							"--lay= "+this.activity.carouselView);
					this.activity.listAdapter = new MixedContentAdapter(
							this.activity, this.activity.pickItems);
					this.activity.featureListView
							.setAdapter(this.activity.listAdapter);
					this.activity.featureListView.removeHeaderView(this.activity.carouselView);
				}else{
					Logger.debug("headView count = " + this.activity.featureListView.getHeaderViewsCount());
					// A header count of 1 is taken to mean the carousel header is not attached
					// yet. The adapter is set again after adding it so the list wraps the new
					// header. Any other count leaves the list unchanged.
					if(this.activity.featureListView.getHeaderViewsCount() == 1){
					this.activity.featureListView.addHeaderView(this.activity.carouselView);
					this.activity.listAdapter = new MixedContentAdapter(
							this.activity, this.activity.pickItems);
					this.activity.featureListView
					.setAdapter(this.activity.listAdapter);
					}
					this.activity.scheduleCarouselSwitch();
				}
				this.activity.carouselAdapter.notifyDataSetChanged();
				
				// This follows the same loaded rule as the feature callback. The second response
				// shows no-results only when both the carousel and the feature list are empty.
				if (this.activity.loaded) {
					Logger.debug(this.activity.carouselItems.size() + "-"
							+ this.activity.pickItems.size());
					if (this.activity.carouselItems.size() == 0
							&& this.activity.pickItems.size() == 0) {
						this.activity.loadingHelper
								.showNoResultDefault(this.activity.getString(R.string.no_thing));
					} else {
						this.activity.loadingHelper.stopLoading();
					}
				} else {
					this.activity.loaded = true;
				}
			} else {
				// Failures clear the carousel but keep its header and adapter. Only the second of
				// the two responses reports the error.
				this.activity.carouselItems.clear();
				if (this.activity.loaded) {
					String message = result.getString("errormsg");
					this.activity.loadingHelper.showError(message);
				} else {
					this.activity.loaded = true;
				}
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
			this.activity.carouselItems.clear();
			if (this.activity.loaded) {
				String message = this.activity.getString(
						R.string.network_error);
				this.activity.loadingHelper.showError(message);
			} else {
				this.activity.loaded = true;
			}
		}
	}
}
