/*
 * Maps pull gestures to loads. Pulling down resets offset to 0 and refreshes; pulling up requests
 * again at the current offset without refresh.
 */
package com.selrovik.pai;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;

class RestaurantRefreshListener implements PullToRefreshBase.OnRefreshListener2{

	final NearbyLayout nearbyLayout;
	
	RestaurantRefreshListener(NearbyLayout layout){
		this.nearbyLayout=layout;
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		this.nearbyLayout.offset=0;
		this.nearbyLayout.loadData(null,true,false);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		this.nearbyLayout.loadData(null, false,false);
	}

}
