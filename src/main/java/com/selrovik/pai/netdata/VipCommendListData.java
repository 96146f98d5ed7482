package com.selrovik.pai.netdata;

import com.selrovik.pai.HomePageData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A page of the shares VIP users recommend in a city ("cid"): "count" and the "list" of shares.
 */
public class VipCommendListData extends NetData {

	public static class Page {
		public int total;
	}

	public Page page = new Page();
	public ArrayList<HomePageData> list = new ArrayList<HomePageData>();

	@Override
	public String getApiMethod() {
		return "PaiVipUser.getCommendList";
	}

	@Override
	public void fromJson(JSONObject json) throws JSONException {
		page.total = json.getInt("count");
		JSONArray array = json.getJSONArray("list");
		for (int i = 0; i < array.length(); i++) {
			HomePageData share = new HomePageData();
			share.fromJson(array.getJSONObject(i));
			list.add(share);
		}
	}
}
