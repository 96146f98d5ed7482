/*
 * Handles one page of the search results request. On success the reply is parsed into
 * SearchResultBean entries that are appended to resultItems, and the loading helper switches to
 * content, empty or error. Both success and failure end the pull-to-refresh. Both then compare
 * offset with the server total kept in pageIndex to decide whether pull-up stays enabled, and set
 * the activity's loading flag back to true.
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

class SearchResultsCallback extends HttpRequestTask {
	final SearchResultsActivity activity;
	/**
	 * These two flags are set by the caller; together they decide whether current results are
	 * cleared before the new page is appended.
	 */
	final boolean refresh;
	final boolean loadMore;
	SearchResultsCallback(SearchResultsActivity activity, boolean refresh, boolean loadMore){
        this.activity = activity;
        this.refresh = refresh;
        this.loadMore = loadMore;
    }
    @Override
    public void failed() {
        this.activity.pullListView.onRefreshComplete();
        // Once offset has reached the server total, only pull-down remains; otherwise pulling in
        // both directions is allowed. failed does not update offset, so the previous value is
        // compared.
        if(this.activity.offset >= this.activity.pageIndex)
            this.activity.pullListView.setMode(Mode.PULL_FROM_START);
        else
            this.activity.pullListView.setMode(Mode.BOTH);
        // loading is set to true on every completion. The tab click listener ignores taps while it
        // is false.
        this.activity.loading = true;
    }
    @Override
    public void success(Object data) {
        JSONObject result;
        JsonResponse response = new JsonResponse();
        response.parseResponse(data);
        try {
            int status = response.getStatus();
            result = response.getResult();            
            if (status == 200) {
                // Only refresh=true with loadMore=false clears the list. A load-more, or a call
                // with both flags false, appends to what is already shown.
                if(this.refresh && !this.loadMore)
                    this.activity.resultItems.clear();
                // The server's total count is kept in pageIndex and compared with offset below.
                this.activity.pageIndex = result.getInt("count");
                JSONArray items = result.getJSONArray("list");
                int count = items.length();
                for (int i = 0; i < count; i++) {
                    SearchResultBean shop = new SearchResultBean();
                    JSONObject item = items.getJSONObject(i);
                    // A missing key or a wrong type in any item throws JSONException. Items
                    // already added stay, and control jumps to the catch branch.
                    int id = item.getInt("ShopId");
                    int dist = item.getInt("Dist");
                    String addr = item.getString("Addr");
                    String name = item.getString("ShopName");
                    int price = item.getInt("Price");
                    boolean coupon= item.getBoolean("Coupons");
                    // The Coupons boolean is stored as 1 or 0 through setSortType.
                    int count1 = coupon?1:0;
                    JSONArray foods = item.getJSONArray("List");
                    // Each food becomes five strings in the order Id, FoodName, HotCount, Cover,
                    // Top. A shop whose List array is empty gets no items set.
                    if(foods!=null&&foods.length()>0){
                        List<String[]> catArr = new ArrayList<String[]>();
                        for(int j = 0; j<foods.length(); j++){
                            JSONObject flas = foods.getJSONObject(j);
                            String[] food = new String[5];
                            food[0] = flas.getString("Id");
                            food[1] = flas.getString("FoodName");
                            food[2] = flas.getString("HotCount");
                            food[3] = flas.getString("Cover");
                            food[4] = flas.getString("Top");
                            catArr.add(food);
                        }
                        shop.setItems(catArr);
                    }
                    // Shop fields go into SearchResultBean setters as follows: id via setPage,
                    // distance via setPageSize, name via setKeyword and price via setResultType.
                    shop.setPage(id);
                    shop.setPageSize(dist);
                    shop.setKeyword(name);
                    shop.setResultType(price);
                    shop.setAddress(addr);
                    shop.setLatitude(item.getDouble("Lat"));
                    shop.setLongitude(item.getDouble("Lng"));
                    shop.setSortType(count1);
                    this.activity.resultItems.add(shop);
                }
                // Any results show the content view; none shows a fixed empty-state message.
                if (this.activity.resultItems.size() > 0) {
                    this.activity.loadingHelper.showContent();
                }else{
                    this.activity.loadingHelper.showEmpty("暂无餐馆美食");
                }
                // nearbyLayout becomes non-clickable after a good reply. It becomes clickable
                // again only when an error view replaces an empty list.
                this.activity.nearbyLayout.setClickable(false);
            } else {
                // On a non-200 status, existing results stay visible and the server's errormsg is
                // shown as a toast. With no results held, the message fills the error view
                // instead.
                String errorMsg = result.getString("errormsg");
                if(this.activity.resultItems.size() > 0){
                    this.activity.loadingHelper.showContent();
                    Toast.makeText(this.activity, errorMsg, Toast.LENGTH_SHORT).show();
                }else{
                    this.activity.loadingHelper.showError(errorMsg);
                    this.activity.nearbyLayout.setClickable(true);
                }
            }
        } catch (JSONException e) {
            // Parse errors follow the same rule, using the generic unknown-error string in place
            // of a server message.
            e.printStackTrace();
            String err = this.activity.getString(R.string.err_unknown);
            if(this.activity.resultItems.size() > 0){
                this.activity.loadingHelper.showContent();
                Toast.makeText(this.activity, err, Toast.LENGTH_SHORT).show();
            }else{
                this.activity.loadingHelper.showError(err);
                this.activity.nearbyLayout.setClickable(true);
            }
        }
        this.activity.resultAdapter.notifyDataSetChanged();
        // offset becomes the number of items now held. Example: 20 items held with a count of 20
        // makes offset >= pageIndex, so only pull-down stays on; with a count of 45, pull-up stays
        // on too.
        this.activity.offset = this.activity.resultItems.size();
        
        this.activity.pullListView.onRefreshComplete();
        if(this.activity.offset>=this.activity.pageIndex)
            this.activity.pullListView.setMode(Mode.PULL_FROM_START);
        else
            this.activity.pullListView.setMode(Mode.BOTH);
        this.activity.loading = true;
    }
}
