/*
 * Answers the send started from the detail page; cid selects which success message is shown.
 */
package com.selrovik.pai;

import android.widget.Toast;

import com.selrovik.pai.api.ApiCallback;
import com.selrovik.pai.netdata.NetData;

/** A sent comment (cid "0") or reply: the input closes and the comments load again. */
class ReplySentCallback implements ApiCallback {
	final PaiDetailPageActivityV4 activity;
	final String cid;

	ReplySentCallback(PaiDetailPageActivityV4 activity, String cid) {
		this.activity = activity;
		this.cid = cid;
	}

	@Override
	public void onSuccess(NetData data) {
		// cid "0" marks a new comment and shows publish_comment_success; any other cid is a reply
		// and shows publish_comment_success2.
		Toast.makeText(activity, activity.getString("0".equals(cid) ? R.string.publish_comment_success
				: R.string.publish_comment_success2), Toast.LENGTH_SHORT).show();
		activity.hideCommentInput();
		activity.refreshComments();
		// The send bar is made clickable again here on success; on error onCommentFailed is left
		// to deal with it.
		activity.sendLayout.setClickable(true);
	}

	@Override
	public void onError(int errorCode, String errorMsg) {
		activity.onCommentFailed(errorMsg);
	}
}
