/*
 * Share button handler. It disables the button and builds the share text in imagePath from the
 * typed content, or from the "content" extra when nothing was typed. It appends the url and
 * URL-encodes the result, then sends at once with a valid session or binds Weibo first.
 */
package com.selrovik.pai;

import android.view.View;

import com.selrovik.common.log.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class WeiboShareClickListener implements View.OnClickListener {
	final WeiboShareActivity activity;
	
	WeiboShareClickListener(WeiboShareActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// The button stays disabled until one of the Weibo listeners turns it back on, so repeated
		// taps cannot start a second share.
		this.activity.sendButton.setClickable(false);
		
		this.activity.imagePath = this.activity.contentEdit.getText().toString();
		if(this.activity.imagePath == null || this.activity.imagePath.equals("")) {
			this.activity.imagePath = this.activity.extras.getString("content");
		}
		
		// For example, text "hi" and url "u" give "hi u" before encoding.
		this.activity.imagePath = this.activity.imagePath + " " + this.activity.url;
		Logger.debug("weibo share content = " + this.activity.imagePath);
		
		try {
			// UTF-8 is a charset every Java platform supports, so encoding by that name does not
			// throw.
			this.activity.imagePath = URLEncoder.encode(this.activity.imagePath, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		if(this.activity.weiboApi != null && this.activity.weiboApi.isSessionValid()) {
			this.activity.sendShare();
		} else {
			this.activity.weiboHelper.bindSina(new WeiboShareAuthListener(this), false);
		}
	}
	
}
