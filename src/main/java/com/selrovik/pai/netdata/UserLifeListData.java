/*
 * Reads one page of "LifeDiary.getList": page.total from "count", and each "list" object parsed by
 * DiaryDetailData.fromJson and appended in order.
 */
package com.selrovik.pai.netdata;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A page of a user's life diaries (LifeDiary.getList): "count" and the "list" of diaries.
 */
public class UserLifeListData extends NetData {

	public static class Page {
		public int total;
	}

	public Page page = new Page();
	public ArrayList<DiaryDetailData> list = new ArrayList<DiaryDetailData>();

	@Override
	public String getApiMethod() {
		return "LifeDiary.getList";
	}

	@Override
	public void fromJson(JSONObject json) throws JSONException {
		// A missing "count" or "list" makes the get calls throw JSONException; total is set before
		// any diary is read.
		page.total = json.getInt("count");
		JSONArray array = json.getJSONArray("list");
		for (int i = 0; i < array.length(); i++) {
			DiaryDetailData diary = new DiaryDetailData();
			diary.fromJson(array.getJSONObject(i));
			list.add(diary);
		}
	}
}
