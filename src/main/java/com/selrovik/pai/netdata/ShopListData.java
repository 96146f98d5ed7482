package com.selrovik.pai.netdata;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A page of shops: "count" and a "list" of ShopInfo. By itself it asks for the user's shops;
 * RequestManager's shop methods ask for nearby or searched shops with it. The screens read the
 * list as list, items or shops; the three are one list.
 */
public class ShopListData extends NetData {
	public int total;
	public ArrayList list = new ArrayList();
	public ArrayList items = list;
	public ArrayList shops = list;

	@Override
	public String getApiMethod() {
		return "Wo.getUserShopList";
	}

	@Override
	public void fromJson(JSONObject json) throws JSONException {
		total = json.getInt("count");
		JSONArray array = json.getJSONArray("list");
		for (int i = 0; i < array.length(); i++) {
			ShopInfo shop = new ShopInfo();
			shop.fromJson(array.getJSONObject(i));
			list.add(shop);
		}
	}
}
