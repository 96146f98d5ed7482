/*
 * Click listener that reloads the whole pai detail, used to retry after the detail failed to load.
 */
package com.selrovik.pai;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

	final PaiDetailPageActivityV3 activity;
	
	RetryClickListener(PaiDetailPageActivityV3 activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.loadPaiDetail();
	}
}
