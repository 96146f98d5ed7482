/*
 * Click listener for the cancel control of the comment input; it only logs the click and closes
 * the input through hideCommentInput.
 */
package com.selrovik.pai;

import android.view.View;

import com.selrovik.common.log.Logger;

class AddCommentCancelClickListener implements View.OnClickListener {
	
	final PaiDetailPageActivityV3 activity;
	
	AddCommentCancelClickListener(PaiDetailPageActivityV3 activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Logger.log("mAddCommentCancel");
		activity.hideCommentInput();
	}
}
