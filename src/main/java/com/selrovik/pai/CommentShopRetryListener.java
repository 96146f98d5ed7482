/*
 * On click, reloads comments with loadComments(false, false) and leaves offset as it is.
 */
package com.selrovik.pai;

import android.view.View;

class CommentShopRetryListener implements android.view.View.OnClickListener {
	
	final CommentShopActivity activity;

	CommentShopRetryListener (CommentShopActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.loadComments(false, false);
	}

}
