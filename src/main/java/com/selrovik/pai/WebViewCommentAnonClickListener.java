/*
 * Comment button handler on the topic web page. A user with no stored user id goes to
 * LoginActivity; anyone else opens CommentShopActivity with input for this topic and title,
 * passing false as the last argument.
 */
package com.selrovik.pai;

import android.text.TextUtils;
import android.view.View;

import com.selrovik.common.util.IntentUtil;

class WebViewCommentAnonClickListener implements View.OnClickListener {
	final WebViewActivity activity;
	
	WebViewCommentAnonClickListener(WebViewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if(TextUtils.isEmpty(PaiApp.userConfig.getUserId()))
			IntentUtil.redirect(this.activity, LoginActivity.class, false, null);
		else
			CommentShopActivity.startWithInput(this.activity, this.activity.topicId, "6", this.activity.title, false);
	}
	
}
