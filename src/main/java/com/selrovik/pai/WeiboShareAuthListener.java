/*
 * Answers the Weibo bind started by WeiboShareClickListener. Success reloads the saved token,
 * builds a poster from it and sends the share. Failure shows the share error and re-enables the
 * send button that the click disabled.
 */
package com.selrovik.pai;

import android.widget.Toast;

import com.selrovik.common.log.Logger;
import com.selrovik.pai.util.BindCallback;
import com.selrovik.pai.util.SinaAuthUtil;
import com.selrovik.pai.util.WeiboPoster;

class WeiboShareAuthListener implements BindCallback {
	final WeiboShareClickListener owner;
	
	WeiboShareAuthListener(WeiboShareClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void onBindSuccess(boolean isCallback, int position) {
		Logger.debug("weibo auth success");
		// The token is read before the poster is built, because WeiboPoster is constructed from
		// it.
		this.owner.activity.weiboApi = SinaAuthUtil.getSavedSinaToken(this.owner.activity);
		this.owner.activity.weiboPoster = new WeiboPoster(this.owner.activity.weiboApi);
		
		this.owner.activity.sendShare();
	}
	
	@Override
	public void onBindFailure(boolean isCallback, int position) {
		Logger.debug("weibo auth failed");
		Toast.makeText(this.owner.activity, this.owner.activity.getString(R.string.msg_share_error), Toast.LENGTH_SHORT).show();
		this.owner.activity.sendButton.setClickable(true);
	}
	
}
