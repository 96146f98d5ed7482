/*
 * Reads a page of comments from the Comment.getList answer: the total, then each "list" entry
 * parsed into a CommentItem and appended to list.
 */
package com.selrovik.pai.netdata;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A page of comments: "count" and a "list" of CommentItem.
 */
public class CommentListData extends NetData {
	public int total;
	public ArrayList list = new ArrayList();

	@Override
	public String getApiMethod() {
		return "Comment.getList";
	}

	@Override
	public void fromJson(JSONObject json) throws JSONException {
		// A missing or non-numeric "count" throws JSONException before any comment is read.
		total = json.getInt("count");
		JSONArray array = json.getJSONArray("list");
		for (int i = 0; i < array.length(); i++) {
			CommentItem item = new CommentItem();
			item.fromJson(array.getJSONObject(i));
			list.add(item);
		}
	}
}
