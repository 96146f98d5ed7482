package com.selrovik.pai.netdata;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A shop of a shop list (Id, Name, Addr). It goes back to the publishing screens as the
 * Serializable "shopinfo" extra.
 */
public class ShopInfo extends NetData implements Serializable {
	public int id;
	public String name;
	public String address;

	@Override
	public void fromJson(JSONObject json) {
		id = json.optInt("Id");
		name = json.optString("Name");
		address = json.optString("Addr");
	}
}
