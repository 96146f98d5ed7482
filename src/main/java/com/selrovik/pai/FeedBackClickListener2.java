/*
 * Click handler on the more screen that opens FeedBackActivity through IntentUtil.redirect with no
 * extras bundle.
 */
package com.selrovik.pai;

import android.view.View;

import com.selrovik.common.util.IntentUtil;

class FeedBackClickListener2 implements View.OnClickListener{

	final MoreActivity activity;
	
	FeedBackClickListener2(MoreActivity activity){
		this.activity = activity;		
	}
	
	public void onClick(View paramView) {
		IntentUtil.redirect(activity, FeedBackActivity.class, false, null);
	}

}
