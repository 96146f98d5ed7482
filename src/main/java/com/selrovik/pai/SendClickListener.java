package com.selrovik.pai;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

/** Sends the typed comment, or reply to lastReplyId; empty text is refused with a toast. */
class SendClickListener implements View.OnClickListener {
	final PaiDetailPageActivityV4 activity;

	SendClickListener(PaiDetailPageActivityV4 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String content = activity.commentEdit.getText().toString();
		if (TextUtils.isEmpty(content)) {
			Toast.makeText(activity, activity.getString(R.string.comment_can_not_be_empty), Toast.LENGTH_SHORT).show();
		} else {
			activity.addComment(content, activity.lastReplyId);
		}
	}
}
