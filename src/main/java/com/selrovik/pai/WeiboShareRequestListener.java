/*
 * Ends a Weibo share request. Either outcome cancels a showing progress dialog, shows a toast and
 * re-enables the send button; success also closes the share screen.
 */
package com.selrovik.pai;

import android.widget.Toast;

import com.selrovik.common.log.Logger;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

class WeiboShareRequestListener implements RequestListener {
	final WeiboShareActivity activity;
	
	WeiboShareRequestListener(WeiboShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onWeiboException(WeiboException exception) {
		// The dialog may be absent or already closed, so it is cancelled only when it is present
		// and showing.
		if(this.activity.progressDialog != null && this.activity.progressDialog.isShowing())
			this.activity.progressDialog.cancel();

		Logger.debug("share failed = " + exception.getMessage());
		
		Toast.makeText(this.activity, this.activity.getString(R.string.msg_share_error), Toast.LENGTH_SHORT).show();
		this.activity.sendButton.setClickable(true);
	}

	@Override
	public void onComplete(String result) {
		if(this.activity.progressDialog != null && this.activity.progressDialog.isShowing())
			this.activity.progressDialog.cancel();
		
		Toast.makeText(this.activity, this.activity.getString(R.string.msg_share_success), Toast.LENGTH_SHORT).show();
		this.activity.sendButton.setClickable(true);
		
		this.activity.finish();
	}
}
