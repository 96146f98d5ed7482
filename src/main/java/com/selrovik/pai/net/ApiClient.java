package com.selrovik.pai.net;

import com.selrovik.pai.HttpCallback;
import com.selrovik.pai.netdata.CommentItem;
import com.selrovik.pai.netdata.CommentReplyResponseData;
import com.selrovik.pai.netdata.NetData;

import java.util.HashMap;
import java.util.Map;

/**
 * The eating-together requests of the social screens, sent through RequestManager; each answers
 * its HttpCallback with the data given, read from the server's answer.
 */
public class ApiClient {
	private static ApiClient instance;

	public static synchronized ApiClient getInstance() {
		if (instance == null) {
			instance = new ApiClient();
		}
		return instance;
	}

	/**
	 * Offers to eat together near a point (lat, lng, sex, offset, limit).
	 */
	public void getNearbyDatings(Map params, NetData data, HttpCallback callback) {
		RequestManager.getInstance().send("Social.getList", params, data, callback);
	}

	/**
	 * Offers to eat together in a city (city, sex, lat, lng, offset, limit).
	 */
	public void getCityDatings(Map params, NetData data, HttpCallback callback) {
		RequestManager.getInstance().send("Social.getCityList", params, data, callback);
	}

	public void getDatingDetail(Map params, NetData data, HttpCallback callback) {
		RequestManager.getInstance().send("Social.getDetail", params, data, callback);
	}

	/**
	 * Applies for an offer (datingid, reason, mobile).
	 */
	public void applyDating(Map params, HttpCallback callback) {
		RequestManager.getInstance().send("Social.apply", params, null, callback);
	}

	public void getApplyList(Map params, NetData data, HttpCallback callback) {
		RequestManager.getInstance().send("Social.getApplyList", params, data, callback);
	}

	public void closeDating(Map params, HttpCallback callback) {
		RequestManager.getInstance().send("Social.close", params, null, callback);
	}

	/**
	 * Rates a meal eaten together (datingid, rate, comment).
	 */
	public void rateDating(Map params, HttpCallback callback) {
		RequestManager.getInstance().send("Social.rate", params, null, callback);
	}

	/**
	 * Users near a point (lat, lng, sex, offset, limit).
	 */
	public void getNearbyUsers(Map params, NetData data, HttpCallback callback) {
		RequestManager.getInstance().send("Social.getNearbyUsers", params, data, callback);
	}

	public void getComments(Map params, NetData data, HttpCallback callback) {
		RequestManager.getInstance().send("Comment.getList", params, data, callback);
	}

	/**
	 * Posts a comment on its item (itemid, type, comment), as ShopMarkCommentActivity posts one;
	 * a CommentReplyResponseData answers.
	 */
	public void postComment(CommentItem comment, HttpCallback callback) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("itemid", comment.itemId);
		params.put("type", "" + comment.type);
		params.put("comment", comment.content);
		params.put("replyid", "0");
		RequestManager.getInstance().postComment(params, new CommentReplyResponseData(), callback);
	}
}
