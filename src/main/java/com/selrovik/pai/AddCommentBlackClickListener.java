/*
 * Click listener for the dimmed backdrop behind the comment input; a tap there only logs and
 * closes the input through hideCommentInput.
 */
package com.selrovik.pai;

import android.view.View;

import com.selrovik.common.log.Logger;

class AddCommentBlackClickListener implements View.OnClickListener {
	
	final PaiDetailPageActivityV3 activity;
	
	AddCommentBlackClickListener(PaiDetailPageActivityV3 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Logger.log("mAddCommentBlack");
		activity.hideCommentInput();
	}
}
