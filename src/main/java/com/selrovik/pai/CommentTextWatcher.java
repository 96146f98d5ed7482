/*
 * Swaps the send icon between two drawables as the comment field becomes empty or non-empty; the
 * V3 activity supplies its sendIcon and V4 its shareIcon.
 */
package com.selrovik.pai;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.ImageView;

class CommentTextWatcher implements TextWatcher {

	final ImageView sendIcon;
	/**
	 * Remembers the last state so the image is set only on a transition, not on every keystroke;
	 * it starts false, so an initially empty field keeps the icon as laid out.
	 */
	boolean hasText;

	CommentTextWatcher(PaiDetailPageActivityV3 activity)
	{
		this(activity.sendIcon);
	}

	CommentTextWatcher(PaiDetailPageActivityV4 activity)
	{
		this(activity.shareIcon);
	}

	private CommentTextWatcher(ImageView sendIcon)
	{
		this.sendIcon = sendIcon;
		hasText = false;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		if(TextUtils.isEmpty(s.toString()))
		{
			if(hasText)
			{
				sendIcon.setImageResource(R.drawable.comment_input2);
				hasText = false;
			}
		}
		else
		{
			if(!hasText)
			{
				sendIcon.setImageResource(R.drawable.comment_input1);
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
