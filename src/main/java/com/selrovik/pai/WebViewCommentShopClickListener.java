/*
 * Opens the comment list for the current topic under a fixed title, but only when topicId parses
 * to a number above zero.
 */
package com.selrovik.pai;

import android.view.View;

class WebViewCommentShopClickListener implements View.OnClickListener {
	final WebViewActivity activity;
	
	WebViewCommentShopClickListener(WebViewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// topicId must hold a decimal integer, because parseInt throws on anything else.
		if(Integer.parseInt(this.activity.topicId) > 0) {
			CommentShopActivity.startWithTitle(activity, this.activity.topicId, "6", "美食探店");
		}
	}
	
}
