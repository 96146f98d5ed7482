/*
 * Handles the city list request for SelectCityActivity. Both success and failure set requesting to
 * true and change the loading view. On status 200 each list entry becomes a SearchParams appended
 * to cities, and the adapter is refreshed. Otherwise the server message or a generic one is shown,
 * but only when no cities are held yet.
 */
package com.selrovik.pai;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.pai.data.SearchParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SelectCityCallback extends HttpRequestTask {
	final SelectCityActivity activity;
	SelectCityCallback(SelectCityActivity activity){
        this.activity = activity;
    }
    @Override
    public void failed() {
        this.activity.requesting = true;
        this.activity.loadingHelper.showLoadFailed();
    }
    @Override
    public void start() {
    }
    @Override
    public void success(Object data) {
        this.activity.requesting = true;
        // showContent runs before parsing, so an error reply with no cities held replaces it with
        // the error view right away.
        this.activity.loadingHelper.showContent();
        JsonResponse response = new JsonResponse();
        response.parseResponse(data);
        try {
            int status = response.getStatus();
            JSONObject result = response.getResult();
            if (status == 200) {
            	JSONArray items = result.getJSONArray("list");
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    SearchParams city = new SearchParams();
                    // City fields are stored through SearchParams setters: id via setPage, name
                    // via setKeyword, the coupon flag via setLoading and the party flag via
                    // setHasMore.
                    city.setPage(item.getInt("CityId"));
                    city.setKeyword(item.getString("CityName"));
                    city.setLoading(item.getBoolean("CouponFlag"));
                    city.setHasMore(item.getBoolean("PartyFlag"));
                    this.activity.cities.add(city);
                }
                this.activity.cityAdapter.notifyDataSetChanged();
                // loadingLayout becomes non-clickable after a good reply and clickable after a
                // non-200 status.
                this.activity.loadingLayout.setClickable(false);
            } else {
                String errorMsg = result.getString("errormsg");
                // With cities already shown, a non-200 reply keeps them and shows no message, but
                // loadingLayout still becomes clickable.
                if(this.activity.cities.size() == 0){
                	this.activity.loadingHelper.showError(errorMsg);
                }
                this.activity.loadingLayout.setClickable(true);
            }
        } catch (JSONException e) {
            String err = this.activity.getString(R.string.err_unknown);
            e.printStackTrace();
            // A parse error part-way through keeps the cities added so far. Only an empty list
            // shows the error and makes loadingLayout clickable.
            if(this.activity.cities.size()==0){
            	this.activity.loadingHelper.showError(err);
                this.activity.loadingLayout.setClickable(true);
            }
        }
        
    }
}
