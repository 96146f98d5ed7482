/*
 * Switches CommentShopActivity's send icon between its active and inactive image as the comment
 * input becomes non-empty or empty.
 */
package com.selrovik.pai;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class CommentInputWatcher implements TextWatcher {
	
	final CommentShopActivity activity;
	/**
	 * Records which icon is showing so setImageResource runs only when the empty/non-empty state
	 * flips, not on every keystroke.
	 */
	boolean iconShown;

	CommentInputWatcher (CommentShopActivity activity) {
		this.activity = activity;
		iconShown = false;
	}
	
	public void afterTextChanged(Editable editable) {
		CharSequence charSequence = editable.toString();
		if (TextUtils.isEmpty(charSequence)) {
			if (iconShown) {
				activity.sendIcon.setImageResource(R.drawable.icon_send_n);
				iconShown = false;
			}
		} else {
			if (!iconShown) {
				activity.sendIcon.setImageResource(R.drawable.icon_send);
				iconShown = true;
			}
		}
	}

	public void beforeTextChanged(CharSequence charsequence, int i, int j, int k){
		
	}

	public void onTextChanged(CharSequence charsequence, int i, int j, int k){
		
	}

}
