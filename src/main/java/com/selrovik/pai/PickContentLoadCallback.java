/*
 * Copies the pick content detail response into PickContentActivity and updates its loading helper.
 * On status 200 it stores the title, share, cover and index values. It builds parallel titles and
 * urls lists from CateList, then calls refreshTabs before choosing between content and a no-data
 * state. Other statuses and JSON errors show an error message.
 */
package com.selrovik.pai;

import android.view.View;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PickContentLoadCallback extends HttpRequestTask {
	private final PickContentActivity activity;

	PickContentLoadCallback(PickContentActivity activity) {
		this.activity = activity;
	}

	/**
	 * A failure only runs the base class behaviour; the loading helper is not changed here.
	 */
	public void failed() {
		super.failed();
	}

	public void success(Object data) {
		JsonResponse parser = new JsonResponse();
		parser.parseResponse(data);
		int status = parser.getStatus();
		JSONObject result = parser.getResult();
		try {
			if (status == 200) {
				JSONObject detailObject = result.getJSONObject("data");
				this.activity.tabIndex = detailObject.getInt("CityId");
				this.activity.shareTitle = detailObject.getString("Title");
				this.activity.titleView.setText(this.activity.shareTitle);

				this.activity.pageIndex = detailObject.getInt("ItemId");

				this.activity.shareContent = detailObject.getString("Author");
				this.activity.contentIndex = detailObject.getInt("Type");
				this.activity.shareImageUrl = detailObject
						.getString("ShareUrl");
				this.activity.coverUrl = detailObject.getString("Image");

				JSONArray lists = detailObject.getJSONArray("CateList");
				// The lists are replaced only when CateList is non-empty. Otherwise titles and
				// urls keep their earlier values, which can be null and lead to the no data state
				// below.
				if ((lists != null) && (lists.length() > 0)) {
					this.activity.titles = new ArrayList();
					this.activity.urls = new ArrayList();

					// Both lists are filled in the same loop, so index i in each refers to the
					// same category.
					for (int i = 0; i < lists.length(); ++i) {
						JSONObject obj = lists.getJSONObject(i);

						String title = obj.getString("CateName");
						String url = obj.getString("Url");

						this.activity.titles.add(title);
						this.activity.urls.add(url);
					}
				}

				// refreshTabs runs before the null check, so it is reached on both outcomes below.
				this.activity.refreshTabs();

				if ((this.activity.titles == null)
						|| (this.activity.urls == null)) {
					this.activity.loadingHelper.showNoResultDefault("no data");
				} else {
					this.activity.contentLayout.setVisibility(View.VISIBLE);
					this.activity.loadingHelper.stopLoading();
				}
			} else {
				this.activity.loadingHelper.showError(result
						.getString("errormsg"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			this.activity.loadingHelper
					.showError(this.activity.getString(R.string.network_error));
		}
	}
}
