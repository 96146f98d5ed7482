/*
 * Starts a comment on the pai itself: replyId "0" marks a top-level comment, and the input opens
 * with the default hint.
 */
package com.selrovik.pai;

import android.view.View;

class ReplyToPaiClickListener implements View.OnClickListener {
	
	final PaiDetailPageActivityV3 activity;
	
	ReplyToPaiClickListener(PaiDetailPageActivityV3 activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.replyId = "0";
		activity.showCommentInput(activity.getString(R.string.comment_hint));
	}
}
