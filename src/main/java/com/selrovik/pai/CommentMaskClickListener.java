package com.selrovik.pai;

import android.view.View;

/** The dimmed area above the comment input: closes the input. */
class CommentMaskClickListener implements View.OnClickListener {
	final PaiDetailPageActivityV4 activity;

	CommentMaskClickListener(PaiDetailPageActivityV4 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.hideCommentInput();
	}
}
