package com.selrovik.pai.netdata;

import com.selrovik.pai.data.ShopDetail;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One page of the shares of a dish at a shop, each read into a ShopDetail as the same-share list
 * keeps them (Avatar in shopAddress, Content in openHours, Cover in intro, UserId in shopName,
 * UserName in shopCover, ShareId in sortIndex); count is the number of all such shares.
 */
public class SameNameListData extends NetData {
	public int count;
	public ArrayList list = new ArrayList();

	@Override
	public String getApiMethod() {
		return "Pai.getSameNameList";
	}

	@Override
	public void fromJson(JSONObject json) throws JSONException {
		count = json.getInt("count");
		JSONArray array = json.getJSONArray("list");
		for (int i = 0; i < array.length(); i++) {
			JSONObject item = array.getJSONObject(i);
			ShopDetail share = new ShopDetail();
			share.setShopAddress(item.getString("Avatar"));
			share.setOpenHours(item.getString("Content"));
			share.setIntro(item.getString("Cover"));
			share.setFavoriteCount(item.getInt("FeelType"));
			share.setReviewCount(item.getInt("LikeCnt"));
			share.setPhone(item.getString("CreateTime"));
			share.setShopName(item.getString("UserId"));
			share.setShopCover(item.getString("UserName"));
			share.setSortIndex(item.getInt("ShareId"));
			list.add(share);
		}
	}
}
