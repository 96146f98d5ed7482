/*
 * Click handler that reloads the collection screen's data with the refresh flag set.
 */
package com.selrovik.pai;

import android.view.View;

class CollectRefreshClickListener implements View.OnClickListener{
	final CollectActivity activity;

	CollectRefreshClickListener(CollectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.loadData(true);	
	}
}
