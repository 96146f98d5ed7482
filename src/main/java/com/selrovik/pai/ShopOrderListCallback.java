package com.selrovik.pai;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.pai.data.FoodBean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the foods shared at the shop, appended to the grid below the shop details: Image is
 * the picture, Name the dish, Price the price and ShareCnt how many shared it. Pulling from the end
 * stays on while the server has more than the grid holds.
 */
class ShopOrderListCallback extends HttpRequestTask {
	final ShopInfosActivity activity;

	ShopOrderListCallback(ShopInfosActivity activity) {
		this.activity = activity;
	}

	@Override
	public void failed() {
		activity.pullRefreshList.onRefreshComplete();
		activity.loadingView.stopLoading();
	}

	@Override
	public void success(Object result) {
		JsonResponse response = new JsonResponse();
		response.parseResponse(result);
		JSONObject json = response.getResult();
		try {
			if (response.getStatus() == 200) {
				JSONArray list = json.getJSONArray("list");
				List<FoodBean> foods = new ArrayList<FoodBean>();
				for (int i = 0; i < list.length(); i++) {
					JSONObject item = list.getJSONObject(i);
					FoodBean food = new FoodBean();
					food.setName(item.getString("Image"));
					food.setImage(item.getString("Image"));
					food.setDescription(item.getString("Name"));
					food.setCalories(item.optInt("Price"));
					food.setCookTime(item.optInt("ShareCnt"));
					foods.add(food);
				}
				for (FoodBean food : foods) {
					activity.commentList.add(food);
				}
				activity.offset += list.length();
				activity.shopAdapter.notifyDataSetChanged();
				activity.pullRefreshList.setMode(activity.offset < json.getInt("count")
						? PullToRefreshBase.Mode.PULL_FROM_END : PullToRefreshBase.Mode.DISABLED);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		activity.pullRefreshList.onRefreshComplete();
		if (activity.dataLoaded) {
			activity.loadingView.stopLoading();
		}
	}
}
