package com.selrovik.pai;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class CommentTextWatcher implements TextWatcher {

	final PaiDetailPageActivityV3 activity;
	/**
	 * Tracks the last state so the icon swaps only when the text switches between empty and
	 * non-empty.
	 */
	boolean hasText;

	CommentTextWatcher(PaiDetailPageActivityV3 activity)
	{
		this.activity = activity;
		hasText = false;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		if(TextUtils.isEmpty(s.toString()))
		{
			if(hasText)
			{
				activity.sendIcon.setImageResource(R.drawable.comment_input2);
				hasText = false;
			}
		}
		else
		{
			if(!hasText)
			{
				activity.sendIcon.setImageResource(R.drawable.comment_input1);
				hasText = true;
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}
}
