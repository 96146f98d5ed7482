package com.selrovik.pai;

import android.widget.Toast;

import com.selrovik.common.log.Logger;
import com.sina.weibo.sdk.b.c;
import com.sina.weibo.sdk.c.g;

/**
 * Receives the share outcome. Both paths close the progress dialog and re-enable the send button.
 */
class WeiboShareRequestListener implements g {
	final WeiboShareActivity activity;
	
	WeiboShareRequestListener(WeiboShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(c exception) {
		if(this.activity.progressDialog != null && this.activity.progressDialog.isShowing())
			this.activity.progressDialog.cancel();

		Logger.debug("share failed = " + exception.getMessage());
		
		Toast.makeText(this.activity, this.activity.getString(R.string.msg_share_error), Toast.LENGTH_SHORT).show();
		this.activity.sendButton.setClickable(true);
	}

	@Override
	public void a(String result) {
		if(this.activity.progressDialog != null && this.activity.progressDialog.isShowing())
			this.activity.progressDialog.cancel();
		
		Toast.makeText(this.activity, this.activity.getString(R.string.msg_share_success), Toast.LENGTH_SHORT).show();
		this.activity.sendButton.setClickable(true);
		
		// On success the share screen closes.
		this.activity.finish();
	}
}
