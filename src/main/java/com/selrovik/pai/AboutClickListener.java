/*
 * Click handler on the message settings screen that opens AboutActivity through
 * IntentUtil.redirect, passing false and no extras bundle.
 */
package com.selrovik.pai;

import android.view.View;

import com.selrovik.common.util.IntentUtil;

class AboutClickListener implements View.OnClickListener{

	final MessageSettingActivity activity;
	
	AboutClickListener(MessageSettingActivity activity){
		this.activity = activity;
	}
	
	public void onClick(View paramView) {
		IntentUtil.redirect(activity, AboutActivity.class, false, null);
	}

}
