/*
 * Handles button clicks on the tags screen; only the btn_right view acts, returning the selected
 * tags.
 */
package com.selrovik.pai;

import android.view.View;

class ChooseShopTagsButtonListener implements View.OnClickListener {

	final ChooseShopTagsActivity activity;

	ChooseShopTagsButtonListener(ChooseShopTagsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.btn_right:
			activity.returnSelectedTags();
		}

	}

}
