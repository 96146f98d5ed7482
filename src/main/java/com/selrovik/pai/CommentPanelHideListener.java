/*
 * On click, closes the soft keyboard and then sets CommentShopActivity's inputLayout to GONE, the
 * same as the close listener.
 */
package com.selrovik.pai;

import android.view.View;

import com.selrovik.common.util.SoftInputUtil;

class CommentPanelHideListener implements android.view.View.OnClickListener {
	
	final CommentShopActivity activity;

	CommentPanelHideListener (CommentShopActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		SoftInputUtil.closeSoftInput(activity);
		activity.inputLayout.setVisibility(View.GONE);
	}
}
