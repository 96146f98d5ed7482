/*
 * Handles the reply to a keyword shop search. The keyword is captured when the callback is built.
 * On success, a non-refresh search can then see whether the user typed on meanwhile, and start a
 * new search instead of showing stale rows. A fresh search rebuilds searchResults with an id -2
 * row holding the keyword ahead of the parsed shops, while a paged search appends. pendingSearch
 * is cleared on both failure and success, then set again if a new search starts.
 */
package com.selrovik.pai;

import android.text.TextUtils;
import android.widget.Toast;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase.Mode;
import com.selrovik.pai.data.GeoPoint2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商家搜索回调
 */
class ChooseShopSearchCallback extends HttpRequestTask {	
	final ChooseShopActivity activity;
	final boolean refresh;
	final String keyword;
	ChooseShopSearchCallback (ChooseShopActivity activity,boolean refresh){
		this.activity = activity;
		this.refresh = refresh;
		// Snapshot of the keyword this request was sent for, since activity.keyword keeps changing
		// as the user types.
		this.keyword = activity.keyword;
	}
	
	@Override
	public void start() {
	}

	@Override
	public void failed() {
		// Clearing the flag on failure lets the next keystroke start a search; left set, the
		// watcher would keep skipping requests.
		activity.pendingSearch = false;
		activity.statusHelper.stopLoading();
		activity.refreshListView.onRefreshComplete();
	}

	@Override
	public void success(Object response) {
		activity.pendingSearch = false;
		// A keyword typed on while this search ran is searched now, in place of this reply.
		if (!refresh && !TextUtils.isEmpty(activity.keyword) && !activity.keyword.equals(keyword)) {
			activity.pendingSearch = true;
			activity.searchOffset = 0;
			activity.requestSearchShops(false);
			return;
		}
		JsonResponse jresponse = new JsonResponse();
		jresponse.parseResponse(response);
	
		int status = jresponse.getStatus();
		
		JSONObject jobj = jresponse.getResult();
		if (status == 200) {
			if (!refresh) {
				activity.searchResults.clear();
				GeoPoint2 shop = new GeoPoint2();
				shop.setId(-2);
				shop.setName(activity.keyword);
				shop.setAddress("");
				// Row 0 is the id -2 entry that the watcher overwrites as the keyword changes and
				// that the item listener turns into opening the add-shop screen.
				activity.searchResults.add(0,shop);
			}
			JSONArray jshopArr;
			int count = 0;
			try {
				 count = jobj.getInt("count");
				 jshopArr = jobj.getJSONArray("list");
				for (int i = 0; i < jshopArr.length(); i++) {
					JSONObject temp = jshopArr.getJSONObject(i);
					GeoPoint2 shop = new GeoPoint2();
					shop.setId(temp.getInt("Id"));
					shop.setName(temp.getString("Name"));
					shop.setAddress(temp.getString("Addr"));
					activity.searchResults.add(shop);
				}
				// searchOffset adds this page's length; a fresh search starts it at this page's length.
				activity.searchOffset = refresh ? activity.searchOffset + jshopArr.length() : jshopArr.length();
				activity.refreshListView.onRefreshComplete();
				// Paging stays on while the server count exceeds the rows loaded: count 45 with
				// searchOffset 40 allows another pull-up, while count 40 disables it.
				if ( count > activity.searchOffset ) {
					activity.refreshListView.setMode( Mode.PULL_FROM_END );
				}else {
					activity.refreshListView.setMode(Mode.DISABLED);
				}
				activity.statusHelper.stopLoading();
			} catch (JSONException e) {
				e.printStackTrace();
				activity.statusHelper.stopLoading();
				activity.refreshListView.onRefreshComplete();
			}			
		}else {
			activity.refreshListView.onRefreshComplete();
			activity.statusHelper.stopLoading();
			try {
				// A non-200 reply leaves searchResults and the pull mode as they were, and only
				// shows the server's errormsg if it is non-empty.
				String error = jobj.getString("errormsg");
				if (!TextUtils.isEmpty(error)) {
					Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		activity.searchAdapter.notifyDataSetChanged();		
	}
}
