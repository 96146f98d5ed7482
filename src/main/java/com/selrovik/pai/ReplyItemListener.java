package com.selrovik.pai;

import android.view.View;

import com.selrovik.pai.data.CommentBean;

/** A comment row's reply button: opens the input for a reply to that comment. */
class ReplyItemListener implements View.OnClickListener {
	final PaiDetailPageActivityV4 activity;

	ReplyItemListener(PaiDetailPageActivityV4 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// CommentAdapter tags the button with the row's position in replyList.
		CommentBean comment = (CommentBean) activity.replyList.get((Integer) v.getTag());
		activity.lastReplyId = comment.getId();
		activity.showCommentInput("回复" + comment.getUserName() + ":");
	}
}
