/*
 * Update entry on the message settings screen: a savedState bundle from an earlier version check
 * opens UpdateActivity with it, otherwise a non-silent check runs.
 */
package com.selrovik.pai;

import android.view.View;

import com.selrovik.common.util.IntentUtil;

class UpdateClickListener implements View.OnClickListener{

	final MessageSettingActivity activity;
	
	UpdateClickListener(MessageSettingActivity activity){
		this.activity = activity;
	}
	
	public void onClick(View paramView) {
		if(null != activity.savedState) {
			IntentUtil.redirect(activity, UpdateActivity.class, false, activity.savedState);
		} else {
			activity.checkUpdate(false);
		}
	}
	
}
