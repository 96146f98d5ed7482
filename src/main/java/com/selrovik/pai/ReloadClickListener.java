/*
 * On tap, reloads the list with refresh set, keeping the current offset.
 */
package com.selrovik.pai;

import android.view.View;

class ReloadClickListener implements View.OnClickListener{

	final NearbyLayout nearbyLayout;
	
	ReloadClickListener(NearbyLayout layout){
		this.nearbyLayout=layout;
	}
	
	@Override
	public void onClick(View v) {
		this.nearbyLayout.loadData(null,true,false);
	}

}
