/*
 * Handles one page of the viewed user's album list. Each album entry becomes a RecipeFormData
 * holding its Title, AlbumId and FCnt, plus the album's shares as FoodBean items, and is appended
 * to albumList. The list size is stored as albumOffset and compared with the server's count to
 * keep or disable pulling from the end. albumLoading is cleared on every outcome, and the footer
 * becomes clickable again on any error.
 */
package com.selrovik.pai;

import com.selrovik.common.log.Logger;
import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase.Mode;
import com.selrovik.pai.data.FoodBean;
import com.selrovik.pai.data.RecipeFormData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class HomeNotMyV3AlbumCallback extends HttpRequestTask {
	final HomeNotMyV3Activity activity;

	HomeNotMyV3AlbumCallback(HomeNotMyV3Activity activity) {
		this.activity = activity;
	}

	@Override
	public void failed() {
		super.failed();
		activity.refreshListView.onRefreshComplete();
		activity.albumLoading = false;
		activity.albumRefreshing = false;
		activity.footerLayout.setClickable(true);
	}

	@Override
	public void success(Object data) {
		Logger.log("getHomeCreateAlbum list = " + data.toString());
		JsonResponse jsonResponse = new JsonResponse();
		jsonResponse.parseResponse(data);
		int status = jsonResponse.getStatus();
		JSONObject result = jsonResponse.getResult();
		try {
			if (status == 200) {
				int count = result.getInt("count");
				JSONArray list = result.getJSONArray("list");
				if (list != null && list.length() > 0) {
					JSONObject obj;
					RecipeFormData form;
					JSONArray sharelist;
					JSONObject shareObj;
					ArrayList<FoodBean> shares;
					FoodBean share;
					for (int i = 0; i < list.length(); i++) {
						obj = list.getJSONObject(i);
						form = new RecipeFormData();
						form.setTitle(obj.getString("Title"));
						form.setTotal(obj.getInt("AlbumId"));
						form.setStatus(obj.getInt("FCnt"));
						sharelist = obj.getJSONArray("ShareList");
						// An album with an empty ShareList gets no setItems call, so its items
						// stay as RecipeFormData creates them.
						if (sharelist != null && sharelist.length() > 0) {
							shares = new ArrayList<FoodBean>();
							for (int j = 0; j < sharelist.length(); j++) {
								shareObj = sharelist.getJSONObject(j);
								share = new FoodBean();
								share.setName(shareObj.getString("Cover"));
								share.setImage(shareObj.getString("ShareId"));
								share.setDescription(shareObj.getString("Name"));
								shares.add(share);
							}
							form.setItems(shares);
						}
						activity.albumList.add(form);
					}
				}
				activity.albumAdapter.notifyDataSetChanged();
				int size = activity.albumList.size();
				activity.albumOffset = size;
				activity.refreshListView.onRefreshComplete();
				// count and size both count albums. For example, count 12 with 10 loaded keeps
				// PULL_FROM_END, and 12 loaded disables it.
				if (count > size) {
					activity.refreshListView.setMode(Mode.PULL_FROM_END);
				} else {
					activity.refreshListView.setMode(Mode.DISABLED);
				}
				if (size > 0) {
					activity.loadingHelper.hide();
				} else {
					activity.loadingHelper.showEmpty("还没有创建新专辑哟");
					// albumRefreshing is set only when the list comes back empty. A non-empty
					// success leaves it as it was, and the error paths clear it.
					activity.albumRefreshing = true;
				}
				activity.footerLayout.setClickable(false);
			} else {
				activity.refreshListView.onRefreshComplete();
				String error = result.getString("errormsg");
				// A server error shows no toast: with albums already loaded, the message is
				// dropped and the loading view just hides.
				if (activity.albumList.size() > 0) {
					activity.loadingHelper.hide();
				} else {
					activity.loadingHelper.showError(error);
				}
				activity.albumRefreshing = false;
				activity.footerLayout.setClickable(true);
			}
		} catch (JSONException e) {
			activity.refreshListView.onRefreshComplete();
			e.printStackTrace();
			String error = activity.getString(R.string.error_network_error);
			if (activity.albumList.size() > 0) {
				activity.loadingHelper.hide();
			} else {
				activity.loadingHelper.showError(error);
			}
			activity.albumRefreshing = false;
			activity.footerLayout.setClickable(true);
		}
		// This runs after every outcome of success, including the JSON error path.
		activity.albumLoading = false;
	}
}
