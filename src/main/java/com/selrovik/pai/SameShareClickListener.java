/*
 * Opens the same-share list for this pai, passing its title and its id, which paiDetail stores as
 * the steps string.
 */
package com.selrovik.pai;

import android.view.View;

class SameShareClickListener implements View.OnClickListener {

	final PaiDetailPageActivityV3 activity;
	
	SameShareClickListener(PaiDetailPageActivityV3 activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		FoodSameShareActivity.start(activity, activity.paiDetail.getTitle(), activity.paiDetail.getSteps());
	}

}
