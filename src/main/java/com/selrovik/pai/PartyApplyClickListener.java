/*
 * Click listener that submits the application by calling submitApplication on the party apply
 * activity.
 */
package com.selrovik.pai;

import android.view.View;

class PartyApplyClickListener implements View.OnClickListener {

	final PartyApplyActivity activity;
	
	PartyApplyClickListener(PartyApplyActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.submitApplication();
	}
}
