/*
 * Opens VipUserInfoActivity for the tapped row of the VIP user list, passing that row's UserBean
 * avatar and phone fields.
 */
package com.selrovik.pai;

import android.view.View;
import android.widget.AdapterView;

import com.selrovik.pai.data.UserBean;

class VipUserItemClickListener implements AdapterView.OnItemClickListener {
	
	final VipUserListActivity activity;
	
	VipUserItemClickListener(VipUserListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The list position runs one ahead of the users index, so position 1 opens users[0].
		UserBean info = (UserBean) this.activity.users.get(position - 1);
		VipUserInfoActivity.start(activity, info.getAvatar(), info.getPhone());
	}
	
}
