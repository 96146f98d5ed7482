package com.selrovik.pai.netdata;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A page of a shop's coupons: "count" and a "list" whose entries are kept as CouponAdapter reads
 * them, String[] {id, shop name, title, end time}.
 */
public class CouponListData extends NetData {
	public int count;
	public ArrayList coupons = new ArrayList();

	@Override
	public String getApiMethod() {
		return "Coupon.getListByShopId";
	}

	@Override
	public void fromJson(JSONObject json) throws JSONException {
		count = json.getInt("count");
		JSONArray list = json.getJSONArray("list");
		for (int i = 0; i < list.length(); i++) {
			JSONObject coupon = list.getJSONObject(i);
			coupons.add(new String[] { coupon.getString("Id"), coupon.getString("ShopName"),
					coupon.getString("Title"), coupon.getString("EndTime") });
		}
	}
}
