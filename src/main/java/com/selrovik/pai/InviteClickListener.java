/*
 * Click handler on the message settings screen that opens InviteAndFollowActivity through
 * IntentUtil.redirect with no extras bundle.
 */
package com.selrovik.pai;

import android.view.View;

import com.selrovik.common.util.IntentUtil;

class InviteClickListener implements View.OnClickListener{
	
	final MessageSettingActivity activity;
	
	InviteClickListener(MessageSettingActivity activity){
		this.activity = activity;
	}
	
	public void onClick(View paramView) {
		IntentUtil.redirect(activity, InviteAndFollowActivity.class, false, null);
	}

}
