/*
 * Click handler on the more screen that opens AboutActivity through IntentUtil.redirect with no
 * extras bundle.
 */
package com.selrovik.pai;

import android.view.View;

import com.selrovik.common.util.IntentUtil;

class MoreAboutClickListener implements View.OnClickListener{

	final MoreActivity activity;
	
	MoreAboutClickListener(MoreActivity activity){
		this.activity = activity;
	}
	
	public void onClick(View paramView) {
		IntentUtil.redirect(activity, AboutActivity.class, false, null);
	}

}
