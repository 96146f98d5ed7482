/*
 * Reloads the party detail by calling the activity's loadPartyDetail on each tap.
 */
package com.selrovik.pai;

import android.view.View;

class PartyDetailPrimaryClick implements View.OnClickListener {
	private final PartyDetailActivity activity;

	PartyDetailPrimaryClick(PartyDetailActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		this.activity.loadPartyDetail();
	}
}
