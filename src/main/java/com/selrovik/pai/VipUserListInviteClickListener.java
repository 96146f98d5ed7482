/*
 * Click handler on the VIP user list that opens InviteAndFollowActivity with no bundle.
 */
package com.selrovik.pai;

import android.view.View;

import com.selrovik.common.util.IntentUtil;

class VipUserListInviteClickListener implements View.OnClickListener {
	final VipUserListActivity activity;
	
	VipUserListInviteClickListener(VipUserListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		IntentUtil.redirect(activity, InviteAndFollowActivity.class, false, null);
	}
	
}
