package com.selrovik.pai.netdata;

import com.selrovik.pai.data.CategoryGroup;
import com.selrovik.pai.data.FoodBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A page of a user's shares grouped by day (uid, offset, limit): "count" groups in all and the
 * "list" of groups, each read into a CategoryGroup titled with its Days whose items are FoodBeans
 * as HomeUserFoodListCallback reads them (image = ShareId, name = Cover, description = Name,
 * calories = FeelType).
 */
public class ShareListData extends NetData {
	public int total;
	public ArrayList items = new ArrayList();

	@Override
	public String getApiMethod() {
		return "Wo.getUserShareList";
	}

	@Override
	public void fromJson(JSONObject json) throws JSONException {
		total = json.getInt("count");
		JSONArray array = json.getJSONArray("list");
		for (int i = 0; i < array.length(); i++) {
			JSONObject day = array.getJSONObject(i);
			CategoryGroup group = new CategoryGroup();
			group.setTitle(day.getString("Days"));
			JSONArray shares = day.getJSONArray("ShareList");
			ArrayList<FoodBean> beans = new ArrayList<FoodBean>();
			for (int j = 0; j < shares.length(); j++) {
				JSONObject share = shares.getJSONObject(j);
				FoodBean bean = new FoodBean();
				bean.setImage(share.getString("ShareId"));
				bean.setName(share.getString("Cover"));
				bean.setDescription(share.getString("Name"));
				bean.setCalories(share.getInt("FeelType"));
				beans.add(bean);
			}
			group.setItems(beans);
			items.add(group);
		}
	}
}
