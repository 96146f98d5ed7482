/*
 * Click handler that reloads the collection detail list through the activity's loadCollectList.
 */
package com.selrovik.pai;

import android.view.View;

class CollectDetailClickListener implements View.OnClickListener{
	final CollectDetailActivity activity;

	CollectDetailClickListener(CollectDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.loadCollectList();		
	}
}
