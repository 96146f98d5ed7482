/*
 * Starts a reply to the clicked comment: the view's tag holds its position in comments, and that
 * comment becomes replyTarget and its id becomes lastId before the input opens with a reply
 * prompt.
 */
package com.selrovik.pai;

import android.view.View;

import com.selrovik.common.log.Logger;
import com.selrovik.pai.data.CommentBean;

class CommentReplyClickListener implements android.view.View.OnClickListener {
	
	final CommentShopActivity activity;

	CommentReplyClickListener (CommentShopActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		// Throws if the tag is not an Integer.
		int i = ((Integer)view.getTag()).intValue();
		Logger.debug("comment click position = " + i);
		CommentBean commentItem = (CommentBean)activity.comments.get(i);
		activity.replyTarget = commentItem;
		String str = "回复" + commentItem.getUserName() + ":";
		activity.lastId = commentItem.getId();
		activity.showInput(str);
	}
	
}
