/*
 * Opens the home page of one user from the pai's like list.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.view.View;

import com.selrovik.common.util.IntentUtil;
import com.selrovik.pai.data.UserBean;

class LikeUserClickListener implements View.OnClickListener {
	final PaiDetailPageActivityV3 activity;
	final UserBean user;
	
	LikeUserClickListener(PaiDetailPageActivityV3 activity, UserBean user)
	{
		this.activity = activity;
		this.user = user;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		// In like-user beans the avatar field holds the UserId parsed by PaiInfoCallback, so it is
		// sent as uid.
		bundle.putString("uid", user.getAvatar());
		bundle.putInt("from", 1);
		IntentUtil.redirect(activity, HomeNotMyV3Activity.class, false,bundle);	
	}
	
}
