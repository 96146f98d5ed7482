/*
 * Sends a like request, passing the pai's current liked flag, which paiDetail keeps in its enabled
 * field.
 */
package com.selrovik.pai;

import android.view.View;

class PraiseClickListener implements View.OnClickListener {
	final PaiDetailPageActivityV3 activity;
	
	PraiseClickListener(PaiDetailPageActivityV3 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.likePai(activity.paiDetail.getEnabled());
	}
}
