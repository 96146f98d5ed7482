/*
 * Applies one page of PickActivity's feature list. The pageIndex given at construction decides
 * whether the list is cleared first. Category "0" also refreshes the per-type tab counts and
 * reselects the category. Each entry becomes a ContentItem appended to pickItems, and offset grows
 * by 10. The loaded flag is shared with the carousel callback: whichever response arrives second
 * decides what the loading helper shows.
 */
package com.selrovik.pai;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.log.Logger;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.pai.adapter.MixedContentAdapter;
import com.selrovik.pai.data.ContentItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PickFeatureListCallback extends HttpRequestTask {
	private final PickActivity activity;
	private final int pageIndex;
	private final String categoryId;

	PickFeatureListCallback(PickActivity activity, int pageIndex,
			String categoryId) {
		this.activity = activity;
		this.pageIndex = pageIndex;
		this.categoryId = categoryId;
	}

	/**
	 * A failed request only ends the refresh animation; loaded and the loading helper are left
	 * unchanged.
	 */
	public void failed() {
		super.failed();
		this.activity.refreshListView.onRefreshComplete();
	}

	public void success(Object data) {
		Logger.debug("feature list = " + data.toString());
		JsonResponse parser = new JsonResponse();
		parser.parseResponse(data);
		int status = parser.getStatus();
		try {
			JSONObject result = parser.getResult();
			if (status == 200) {
				// pageIndex 0 clears pickItems, so the page replaces the list instead of extending
				// it.
				if (this.pageIndex == 0)
					this.activity.pickItems.clear();

				JSONObject typeTotal = result.getJSONObject("typeTotal");

				// Only the all-category request reads the five type counts. typeTotal itself is
				// required on every status 200 response, and a missing key throws.
				if (categoryId.equals("0")) {
					activity.hasLandlordTab = typeTotal.getInt("1");
					activity.hasFunTab = typeTotal.getInt("2");
					activity.hasTravelTab = typeTotal.getInt("3");
					activity.hasFoodTalkTab = typeTotal.getInt("4");
					activity.hasBoutiqueTab = typeTotal.getInt("5");

					this.activity.selectCategory(this.categoryId);
				}

				int count = result.getInt("count");
				JSONArray list = result.getJSONArray("list");

				// An empty list appends nothing and creates no adapter, but offset still advances
				// below.
				if ((list != null) && (list.length() > 0)) {
					for (int i = 0; i < list.length(); ++i) {
						JSONObject obj = list.getJSONObject(i);
						ContentItem item = new ContentItem();
						item.subtitle = obj.getString("Author");
						item.coverUrl = obj.getString("Image");
						item.type = obj.getInt("Type");
						item.title = obj.getString("Title");
						item.id = obj.getInt("Id");
						item.contentId = obj.getInt("ItemId");
						item.refId = obj.getInt("ShopId");
						item.summary = obj.getString("ShopName");
						item.shopTitle = obj.getString("ShopTitle");
						item.rightTagText = obj.getString("TopicTime");
						item.leftTagText = obj.getString("City");
						item.thumbUrl = obj.getString("Avatar");
						item.userName = obj.getString("UserName");
						item.userId = obj.getInt("Uid");
						item.url = obj.getString("Url");
						this.activity.pickItems.add(item);
					}

					// The adapter is created once and bound to pickItems. Later pages only change
					// that list and rely on notifyDataSetChanged below.
					if (this.activity.listAdapter == null) {
						this.activity.listAdapter = new MixedContentAdapter(
								this.activity, this.activity.pickItems);
						this.activity.featureListView
								.setAdapter(this.activity.listAdapter);
					}
				}

				// Each status 200 page adds 10, whatever the item count. After the first page
				// offset is 10, so the next pull-up asks from 10.
				this.activity.offset += 10;

				// loaded is false until the first of the carousel and feature responses arrives.
				// That first response only sets it, and the second decides between no-results and
				// content using both list sizes.
				if (this.activity.loaded) {
					Logger.debug("getFeature"
							+ this.activity.carouselItems.size()
							+ "-"
							+ this.activity.pickItems.size());

					if ((this.activity.pickItems.size() == 0) && (this.activity.carouselItems.size()==0)) {
						this.activity.loadingHelper
								.showNoResultDefault(this.activity.getString(R.string.no_thing));
					} else {
						this.activity.loadingHelper.stopLoading();
					}
				} else {
					this.activity.loaded = true;
				}

				if (this.activity.listAdapter != null)
					this.activity.listAdapter.notifyDataSetChanged();
				this.activity.refreshListView.onRefreshComplete();

				// Pull-up stays enabled only while more items remain. With count 25, offsets 10
				// and 20 give BOTH, and at 30 only pull-down is left.
				if (count > this.activity.offset)
					this.activity.refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
				else {
					this.activity.refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				}
			} else if (this.activity.loaded) {
				this.activity.refreshListView.onRefreshComplete();
				if (this.activity.pickItems.size() > 0)
					this.activity.loadingHelper.stopLoading();
				else
					this.activity.loadingHelper.showError(result
							.getString("errormsg"));
			} else {
				this.activity.refreshListView.onRefreshComplete();
				this.activity.loaded = true;
			}
		} catch (JSONException e) {
			// JSON errors follow the same loaded rules, but show the generic network error when
			// the list is empty.
			e.printStackTrace();
			this.activity.refreshListView.onRefreshComplete();
			if (this.activity.loaded) {
				if (this.activity.pickItems.size() > 0)
					this.activity.loadingHelper.stopLoading();
				else
					this.activity.loadingHelper
							.showError(this.activity.getString(R.string.network_error));
			} else
				this.activity.loaded = true;
		}
	}
}
