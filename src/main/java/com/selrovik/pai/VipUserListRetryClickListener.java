/*
 * Retry click handler for the VIP user list; each tap calls loadUsers again.
 */
package com.selrovik.pai;

import android.view.View;

class VipUserListRetryClickListener implements View.OnClickListener {
	final VipUserListActivity activity;
	
	VipUserListRetryClickListener(VipUserListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.loadUsers();
	}
	
}
