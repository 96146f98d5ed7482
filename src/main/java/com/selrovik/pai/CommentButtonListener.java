package com.selrovik.pai;

import android.view.View;

/** The toolbar's comment button: opens the input for a comment on the pai itself. */
class CommentButtonListener implements View.OnClickListener {
	final PaiDetailPageActivityV4 activity;

	CommentButtonListener(PaiDetailPageActivityV4 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// replyId "0" is a comment on the pai, not a reply.
		activity.lastReplyId = "0";
		activity.showCommentInput(activity.getString(R.string.hint_comment));
	}
}
