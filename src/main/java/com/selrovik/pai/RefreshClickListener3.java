/*
 * Click listener that opens the share action through the pai detail activity's openShare.
 */
package com.selrovik.pai;

import android.view.View;

class RefreshClickListener3 implements View.OnClickListener {
	final PaiDetailPageActivityV3 activity;
	
	RefreshClickListener3(PaiDetailPageActivityV3 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openShare();
	}
}
