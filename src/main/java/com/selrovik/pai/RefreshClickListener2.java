package com.selrovik.pai;

import android.view.View;

class RefreshClickListener2 implements View.OnClickListener {

	final NearbyLayout nearbyLayout;

	/**
	 * Location-bar action after the first location result: reloads from the first page.
	 */
	RefreshClickListener2(NearbyLayout layout) {
		this.nearbyLayout = layout;
	}

	@Override
	public void onClick(View v) {
		this.nearbyLayout.offset = 0;
		this.nearbyLayout.loadData(null, true, false);
	}
}
