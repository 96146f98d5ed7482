/*
 * Update entry on the more screen: if an earlier version check stored updateBundle it opens
 * UpdateActivity with it, otherwise it runs a non-silent update check.
 */
package com.selrovik.pai;

import android.view.View;

import com.selrovik.common.util.IntentUtil;

class MoreUpdateClickListener implements View.OnClickListener{

	final MoreActivity activity;
	
	MoreUpdateClickListener(MoreActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(null != activity.updateBundle) {
			IntentUtil.redirect(activity, UpdateActivity.class, false, activity.updateBundle);
		} else {
			activity.checkUpdate(false);
		}
		
	}
	
}
