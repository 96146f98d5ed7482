/*
 * On click, closes the soft keyboard and then sets CommentShopActivity's comment input panel to
 * GONE, so it no longer takes layout space.
 */
package com.selrovik.pai;

import android.view.View;

import com.selrovik.common.util.SoftInputUtil;

class CommentPanelCloseListener implements android.view.View.OnClickListener {
	
	final CommentShopActivity activity;

	CommentPanelCloseListener (CommentShopActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view)
	{
		SoftInputUtil.closeSoftInput(activity);
		activity.inputLayout.setVisibility(View.GONE);
	}
}
