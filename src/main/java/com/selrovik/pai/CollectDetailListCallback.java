/*
 * Parses one page of a collection's shops for CollectDetailActivity and writes the results
 * straight into the activity's shared fields. On status 200 it stores the total count in
 * retryCount and the follow flag in isFollowing, appends each shop to items, and puts its shares
 * into cache keyed by shop id. It then either notifies the existing adapter or, on the first page,
 * builds and attaches a new one. Success always ends by updating the follow icon and text and by
 * setting the pull-to-refresh mode, which depends on offset keeping pace with the pages loaded.
 */
package com.selrovik.pai;

import android.widget.Toast;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase.Mode;
import com.selrovik.pai.adapter.ShopAdapter;
import com.selrovik.pai.data.RoutineFoodData;
import com.selrovik.pai.data.RoutineFoodsShopBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CollectDetailListCallback extends HttpRequestTask
{
	final CollectDetailActivity activity;

	CollectDetailListCallback(CollectDetailActivity activity) {
		this.activity = activity;
	}

	public void failed()
	{
		super.failed();
		// offset above 0 means a page is already on screen, so the error is a toast rather than
		// the full error view replacing the list.
		if(activity.offset>0){
			Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.system_error), Toast.LENGTH_SHORT).show();
		}else{
			activity.loadingHelper.showError(activity.getString(R.string.loading_fail));
		}
		activity.refreshListView.onRefreshComplete();
		// BOTH lets the user pull either way to retry.
		activity.refreshListView.setMode(Mode.BOTH);
	}

	public void start()
	{
		super.start();
	}

	public void success(Object result)
	{
		super.success(result);
		activity.loadingHelper.hide();
		JsonResponse response = new JsonResponse();
		response.parseResponse(result);
		int i = response.getStatus();
		JSONObject jsonobject = response.getResult();
		try{
			if(i == 200)
			{
				// count is the server's total number of shops, compared with offset at the end to
				// decide whether more pages remain.
				activity.retryCount = jsonobject.getInt("count");
				activity.isFollowing = jsonobject.getBoolean("follow");
				JSONArray jsonarray = jsonobject.getJSONArray("list");
				
				// A zero count or an empty list shows the empty hint and leaves offset unchanged.
				if (activity.retryCount > 0 && jsonarray.length() > 0) {
					for (int j = 0; j < jsonarray.length(); j++) {
						final JSONObject jsonObject = jsonarray.getJSONObject(j);
						RoutineFoodsShopBean shopBean = new RoutineFoodsShopBean();
						shopBean.setShopId(jsonObject.getInt("ShopId"));
						shopBean.setAddress(jsonObject.getString("Address"));
						shopBean.setShopName(jsonObject.getString("ShopName"));
						shopBean.setPhone(jsonObject.getString("Phone"));
						
						JSONArray jsonarray1 = jsonObject.getJSONArray("ShareList");
						int size = jsonarray1.length();
						// Shops with no shares get no cache entry.
						if (size > 0) {
							final List<RoutineFoodData> foodDataList = new ArrayList<RoutineFoodData>();
							for (int k = 0; k < size; ++k) {
								RoutineFoodData foodData = new RoutineFoodData();
								JSONObject jsonObject1 = jsonarray1.getJSONObject(k);
								foodData.setShareId(jsonObject1.getInt("ShareId"));
								foodData.setShareName(jsonObject1.getString("ShareName"));
								foodData.setContent(jsonObject1.getString("Content"));
								foodData.setCover(jsonObject1.getString("Cover"));
								foodData.setCmtCount(jsonObject1.getInt("CmtCount"));
								foodData.setHotCount(jsonObject1.getInt("HotCount"));
								// marks the last share of the shop
								if (k == size - 1) {
									// For example, with 3 shares only k == 2 gets flag 1.
									foodData.setLastFlag(1);
								} else {
									foodData.setLastFlag(0);
								}
								foodDataList.add(foodData);
							}
							activity.cache.put(shopBean.getShopId(), foodDataList);
						}
	
						activity.items.add(shopBean);
					}
					
					// On the first page (offset 0) a new ShopAdapter is built over items and cache
					// and attached; later pages only notify the adapter built earlier.
					if(activity.offset>0){
						activity.adapter.notifyDataSetChanged();
					}else{
						activity.adapter = new ShopAdapter(activity, activity.items, activity.cache, R.layout.item_routine_food);
				        activity.refreshListView.setAdapter(activity.adapter);
					}
					// Advances by 10 per loaded page whatever the number of shops returned; after
					// the second page offset is 20.
					activity.offset = activity.offset+10;
				}else{
					activity.loadingHelper.showEmpty(activity.getString(R.string.empty_hint));
				}
			}else{
				// Non-200 responses carry their message under errormsg.
				String errorMsg = jsonobject.getString("errormsg");
				activity.loadingHelper.showError(errorMsg);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// A parse error partway through a page keeps any shops already appended to items.
			if(activity.offset>0){
				Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.system_error), Toast.LENGTH_SHORT).show();
			}else{
				activity.loadingHelper.showError(activity.getString(R.string.loading_fail));
			}
		}
		// Runs even after a parse error, so isFollowing keeps its previous value if the follow
		// field was never read.
		if (activity.isFollowing) {
			activity.followIcon.setImageResource(R.drawable.icon_follow);
			activity.followText.setText("已关注");
			activity.followText.setTextColor(activity.getResources().getColor(R.color.c_d4cfc8));
		}else{
			activity.followIcon.setImageResource(R.drawable.icon_follow_n);
			activity.followText.setText("关注");
			activity.followText.setTextColor(activity.getResources().getColor(R.color.c_666666));
		}
		activity.refreshListView.onRefreshComplete();
		// With count 25, offset 30 after three pages gives PULL_FROM_START and load-more stops;
		// offset 20 keeps BOTH.
		if(activity.offset>=activity.retryCount){
			activity.refreshListView.setMode(Mode.PULL_FROM_START);
		}else{
			activity.refreshListView.setMode(Mode.BOTH);
		}
	}
}
