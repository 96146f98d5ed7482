package com.selrovik.pai;

class AdapterRefreshRunnable implements Runnable{
	final ChangeCityLoader owner;
	AdapterRefreshRunnable(ChangeCityLoader owner){
		this.owner = owner;
	}
	/**
	 * Sets the city adapter on the list, then hides locationHelper's loading state.
	 */
	@Override
	public void run() {
		owner.activity.cityList.setAdapter(owner.activity.cityAdapter);
		owner.activity.locationHelper.hideContainer();
	}

}
