/*
 * Handles the HTTP reply for a keyword shop search. The shared JsonResponse parses the payload,
 * and on status 200 each entry of the result's list array becomes a GeoPoint2 appended to the
 * activity's shopList. The shop adapter is then refreshed. failed and start are empty, and a
 * non-200 status changes nothing.
 */
package com.selrovik.pai;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.pai.data.GeoPoint2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SearchKeywordCallback extends HttpRequestTask {
	final SearchForKeywordActivity activity;
	final JsonResponse response;
	SearchKeywordCallback(SearchForKeywordActivity activity, JsonResponse response){
        this.activity = activity;
        this.response = response;
    }
    @Override
    public void failed() {
        
    }
    @Override
    public void start() {
    }
    @Override
    public void success(Object data) {
        this.response.parseResponse(data);
        JSONObject result = this.response.getResult();
        if (this.response.getStatus() == 200) {
            JSONArray items;
			try {
				// A missing key or a wrong type in any entry throws JSONException. That skips the
				// remaining entries and the adapter refresh, while entries already added stay in
				// shopList.
				items = result.getJSONArray("list");
				for (int i = 0; i < items.length(); i++) {
	                JSONObject item = items.getJSONObject(i);
	                GeoPoint2 shop = new GeoPoint2();
	                shop.setId(item.getInt("Id"));
	                shop.setName(item.getString("Name"));
	                shop.setAddress(item.getString("Addr"));
	                this.activity.shopList.add(shop);
	            }
	            this.activity.shopAdapter.notifyDataSetChanged();
			} catch (JSONException e) {
				e.printStackTrace();
			}
        }
    }
}
