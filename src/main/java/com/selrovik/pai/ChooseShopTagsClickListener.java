/*
 * Click handler that asks the tags activity to request its tag list again.
 */
package com.selrovik.pai;

import android.view.View;

class ChooseShopTagsClickListener implements View.OnClickListener {
	final ChooseShopTagsActivity activity;

	ChooseShopTagsClickListener(ChooseShopTagsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.requestTags();		
	}
	
}
