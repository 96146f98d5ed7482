/*
 * Click handler on the message settings screen that opens ChangeCityActivity through
 * IntentUtil.redirect, passing false and no extras bundle.
 */
package com.selrovik.pai;

import android.view.View;

import com.selrovik.common.util.IntentUtil;

class ChangeCityClickListener implements View.OnClickListener{

	final MessageSettingActivity activity;
	
	ChangeCityClickListener(MessageSettingActivity activity){
		this.activity = activity;		
	}
	
	public void onClick(View paramView) {
		IntentUtil.redirect(activity, ChangeCityActivity.class, false, null);
	}

}
