/*
 * Parses one page of shops for NearbyLayout and updates its shared state: shops, position, offset
 * and the loading flag. Each outcome either hides messageHelper when rows exist or fills the
 * message area when the list is empty, and the pull mode follows offset against position.
 */
package com.selrovik.pai;

import android.widget.Toast;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase.Mode;
import com.selrovik.pai.data.SearchResultBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles one page of nearby shops. A refresh replaces the rows, any other page is appended; offset
 * then equals the rows held and position the server's total. An open map panel gets the new rows.
 */
class SearchListCallback extends HttpRequestTask {
	final NearbyLayout nearbyLayout;
	/**
	 * refresh clears shops before the new rows are added; nextPage is only passed on to the
	 * dropdown panel.
	 */
	final boolean refresh;
	final boolean nextPage;

	SearchListCallback(NearbyLayout layout, boolean refresh, boolean nextPage) {
		this.nearbyLayout = layout;
		this.refresh = refresh;
		this.nextPage = nextPage;
	}

	@Override
	public void failed() {
		// Existing rows stay visible; only an empty list shows the load-failed view.
		this.nearbyLayout.restaurantList.onRefreshComplete();
		if (this.nearbyLayout.shops.size() > 0)
			this.nearbyLayout.messageHelper.hideContainer();
		else
			this.nearbyLayout.messageHelper.showLoadFailed();
		// Reset here and at the end of success, so loading goes back to false after either
		// outcome.
		this.nearbyLayout.loading = false;
	}

	@Override
	public void success(Object data) {
		JsonResponse response = new JsonResponse();
		response.parseResponse(data);
		int status = response.getStatus();
		JSONObject result = response.getResult();
		try {
			if (status == 200) {
				if (this.refresh)
					this.nearbyLayout.shops.clear();
				// A missing count or list key throws JSONException, which skips all rows of this
				// page.
				this.nearbyLayout.position = result.getInt("count");
				JSONArray items = result.getJSONArray("list");
				for (int i = 0; i < items.length(); i++) {
					JSONObject item = items.getJSONObject(i);
					SearchResultBean shop = new SearchResultBean();
					// Each shop holds a List array of foods; an empty one leaves items unset, and
					// each food becomes a String array in the order Id, FoodName, HotCount, Cover,
					// Top.
					JSONArray foods = item.getJSONArray("List");
					if (foods.length() > 0) {
						List<String[]> foodItems = new ArrayList<String[]>();
						for (int j = 0; j < foods.length(); j++) {
							JSONObject food = foods.getJSONObject(j);
							foodItems.add(new String[] { food.getString("Id"), food.getString("FoodName"),
									food.getString("HotCount"), food.getString("Cover"), food.getString("Top") });
						}
						shop.setItems(foodItems);
					}
					// Same field use as SearchResultsCallback: page is the shop id, pageSize the
					// distance, keyword the name, resultType the price, sortType the coupon flag.
					shop.setPage(item.getInt("ShopId"));
					shop.setPageSize(item.getInt("Dist"));
					shop.setKeyword(item.getString("ShopName"));
					shop.setResultType(item.getInt("Price"));
					shop.setAddress(item.getString("Addr"));
					shop.setLatitude(item.getDouble("Lat"));
					shop.setLongitude(item.getDouble("Lng"));
					shop.setSortType(item.getBoolean("Coupons") ? 1 : 0);
					this.nearbyLayout.shops.add(shop);
				}
				if (this.nearbyLayout.shops.size() > 0)
					this.nearbyLayout.messageHelper.hideContainer();
				else
					this.nearbyLayout.messageHelper.showNoResultDefault("暂无餐馆信息");
			} else {
				String errorMsg = result.getString("errormsg");
				// With rows on screen the error is a toast; with none it fills the message area.
				if (this.nearbyLayout.shops.size() > 0) {
					this.nearbyLayout.messageHelper.hideContainer();
					Toast.makeText(this.nearbyLayout.context, errorMsg, Toast.LENGTH_SHORT).show();
				} else {
					this.nearbyLayout.messageHelper.showError(errorMsg);
				}
			}
		} catch (JSONException e) {
			// Rows added before a parse error stay in shops; nothing is rolled back.
			e.printStackTrace();
			String err = this.nearbyLayout.context.getString(R.string.err_unknown);
			if (this.nearbyLayout.shops.size() > 0) {
				this.nearbyLayout.messageHelper.hideContainer();
				Toast.makeText(this.nearbyLayout.context, err, Toast.LENGTH_SHORT).show();
			} else {
				this.nearbyLayout.messageHelper.showError(err);
			}
		}
		this.nearbyLayout.nearbyAdapter.notifyDataSetChanged();
		// Runs after every success path, so offset matches the rows held: 20 rows with count 45
		// leaves mode BOTH, and 45 rows sets PULL_FROM_START.
		this.nearbyLayout.offset = this.nearbyLayout.shops.size();
		this.nearbyLayout.restaurantList.onRefreshComplete();
		if (this.nearbyLayout.offset >= this.nearbyLayout.position)
			this.nearbyLayout.restaurantList.setMode(Mode.PULL_FROM_START);
		else
			this.nearbyLayout.restaurantList.setMode(Mode.BOTH);
		// The panel is updated only while it is shown and has been created.
		if (this.nearbyLayout.panelShown && this.nearbyLayout.dropdownPanel != null)
			this.nearbyLayout.dropdownPanel.setData(this.nearbyLayout.shops, this.refresh, this.nextPage,
					this.nearbyLayout.position);
		this.nearbyLayout.loading = false;
	}
}
