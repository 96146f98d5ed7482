/*
 * Click handler on the more screen that opens ChangeCityActivity through IntentUtil.redirect,
 * passing false and no extras bundle.
 */
package com.selrovik.pai;

import android.view.View;

import com.selrovik.common.util.IntentUtil;

class MoreChangeCityClickListener implements View.OnClickListener{

	final MoreActivity activity;
	
	MoreChangeCityClickListener(MoreActivity activity){
		this.activity = activity;		
	}
	
	public void onClick(View paramView) {
		IntentUtil.redirect(activity, ChangeCityActivity.class, false, null);
	}

}
