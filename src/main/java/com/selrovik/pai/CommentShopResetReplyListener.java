/*
 * Clears any reply target by setting lastId back to "0" and replyTarget to null, then opens the
 * input with the default hintText.
 */
package com.selrovik.pai;

import android.view.View;

class CommentShopResetReplyListener implements android.view.View.OnClickListener {
	
	final CommentShopActivity activity;

	CommentShopResetReplyListener (CommentShopActivity activity) {
		this.activity = activity;
	}

	public void onClick(View paramView) {
		activity.lastId = "0";
		activity.replyTarget = null;
		activity.showInput(activity.hintText);
	}
	
}
