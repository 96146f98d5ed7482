package com.selrovik.pai.netdata;

import org.json.JSONObject;

/**
 * One comment of a comment list, with the user it replies to, its floor and its status.
 */
public class CommentItem extends NetData {
	public int commentId;
	public int userId;
	public String userName;
	public String avatar;
	public String content;
	public String time;
	public int floor;
	public int status;
	public int source;
	public int replyUserId;
	public String replyUserName;
	/**
	 * The item a comment being posted is on: its id and type, as Comment.addComment takes them.
	 */
	public String itemId;
	public int type;

	@Override
	public void fromJson(JSONObject json) {
		commentId = json.optInt("Id");
		userId = json.optInt("UserId");
		userName = json.optString("UserName");
		avatar = json.optString("Avatar");
		content = json.optString("Comment");
		time = json.optString("PubTime");
		floor = json.optInt("Floor");
		status = json.optInt("Status");
		source = json.optInt("Source");
		replyUserId = json.optInt("ReplyUserId");
		replyUserName = json.optString("ReplyUserName");
	}
}
