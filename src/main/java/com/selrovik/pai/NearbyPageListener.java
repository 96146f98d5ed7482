/*
 * Relays the map panel's events. onPrepare reloads from offset 0, and onComplete asks for the next
 * page without resetting offset.
 */
package com.selrovik.pai;

class NearbyPageListener implements PaiActionListener{

	final NearbyLayout nearbyLayout;
	
	NearbyPageListener(NearbyLayout layout){
		this.nearbyLayout=layout;
	}
	
	@Override
	public void onPrepare() {
        this.nearbyLayout.offset = 0;
        this.nearbyLayout.loadData(null, true,false);
	}

	@Override
	public void onComplete() {
		 this.nearbyLayout.loadData(null, false,true);
	}

}
