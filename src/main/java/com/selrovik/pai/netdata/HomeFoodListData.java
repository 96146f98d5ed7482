package com.selrovik.pai.netdata;

import com.selrovik.pai.data.FoodBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A page of a user's shared foods (uid, offset, limit): "count" in all and a "list" of shares,
 * each read into a FoodBean as HomeUserFoodListCallback reads them (image = ShareId, name = Cover,
 * description = Name, calories = FeelType).
 */
public class HomeFoodListData extends NetData {
	public int count;
	public ArrayList<FoodBean> foods = new ArrayList<FoodBean>();

	@Override
	public String getApiMethod() {
		return "Wo.getUserFoodList";
	}

	@Override
	public void fromJson(JSONObject json) throws JSONException {
		count = json.getInt("count");
		JSONArray array = json.getJSONArray("list");
		for (int i = 0; i < array.length(); i++) {
			JSONObject item = array.getJSONObject(i);
			FoodBean bean = new FoodBean();
			bean.setImage(item.getString("ShareId"));
			bean.setName(item.getString("Cover"));
			bean.setDescription(item.getString("Name"));
			bean.setCalories(item.getInt("FeelType"));
			foods.add(bean);
		}
	}
}
