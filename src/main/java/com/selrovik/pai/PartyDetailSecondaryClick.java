/*
 * Calls the activity's share action on each tap, whichever view was tapped.
 */
package com.selrovik.pai;

import android.view.View;

class PartyDetailSecondaryClick implements View.OnClickListener {
	private final PartyDetailActivity activity;

	PartyDetailSecondaryClick(PartyDetailActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		this.activity.share();
	}
}
