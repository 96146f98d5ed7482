/*
 * Submits the input text as a comment under lastId, or shows an empty-comment toast when there is
 * no text.
 */
package com.selrovik.pai;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

class CommentSendClickListener implements android.view.View.OnClickListener
{
	final CommentShopActivity activity;

	CommentSendClickListener (CommentShopActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view)
	{
		String text = activity.inputEdit.getText().toString();
		// Whitespace-only text counts as non-empty for TextUtils.isEmpty and is submitted.
		if (!TextUtils.isEmpty(text)) {
			activity.submitComment(text, activity.lastId);
		} else {
			Toast.makeText(activity, activity.getString(R.string.tips_comment_empty), Toast.LENGTH_SHORT).show();
		}
	}
}
