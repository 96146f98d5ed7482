/*
 * Turns a tap on a comment row into a reply: the row's Integer tag indexes activity.comments, that
 * comment's id becomes replyId, and the input opens with a prefix naming the comment's author.
 */
package com.selrovik.pai;

import android.view.View;

import com.selrovik.common.log.Logger;
import com.selrovik.pai.data.CommentBean;

class CommentClickListener implements View.OnClickListener {
	final PaiDetailPageActivityV3 activity;
	
	CommentClickListener(PaiDetailPageActivityV3 activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int position = (Integer)v.getTag();
		Logger.log("comment click position = " + position);
		CommentBean data = (CommentBean)activity.comments.get(position);
		String prefix = "回复"+data.getUserName()+":";
		activity.replyId = data.getId();
		
		activity.showCommentInput(prefix);
	}
}
