/*
 * Submits the typed comment under the activity's current replyId, which is "0" for the pai itself
 * or the tapped comment's id.
 */
package com.selrovik.pai;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.selrovik.common.log.Logger;

class AddCommentCommitClickListener implements View.OnClickListener {
	
	final PaiDetailPageActivityV3 activity;
	
	AddCommentCommitClickListener(PaiDetailPageActivityV3 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Logger.log("mAddCommentCommit");
		String content = activity.commentEdit.getText().toString();
		// TextUtils.isEmpty checks only for null or zero length, so whitespace-only text is still
		// submitted.
		if(!TextUtils.isEmpty(content)) {
			activity.submitComment(content, activity.replyId);
		} else {
			Toast toast = Toast.makeText(activity, activity.getString(R.string.comment_can_not_be_empty), Toast.LENGTH_SHORT);
			toast.show();
		}
	}
}
