package com.selrovik.pai.netdata;

import org.json.JSONObject;

/**
 * The answer to a posted comment: the new comment's id, floor, status and source.
 */
public class CommentReplyResponseData extends NetData {
	public int commentId;
	public int floor;
	public int status;
	public int source;

	public CommentReplyResponseData() {
	}

	/**
	 * The same values taken from a comment already posted.
	 */
	public CommentReplyResponseData(CommentItem comment) {
		commentId = comment.commentId;
		floor = comment.floor;
		status = comment.status;
		source = comment.source;
	}

	@Override
	public String getApiMethod() {
		return "Comment.addComment";
	}

	@Override
	public void fromJson(JSONObject json) {
		commentId = json.optInt("Id");
		floor = json.optInt("Floor");
		status = json.optInt("Status");
		source = json.optInt("Source");
	}
}
