package com.selrovik.pai;

class AdapterRefreshRunnable implements Runnable{
	final ChangeCityLoader owner;
	AdapterRefreshRunnable(ChangeCityLoader owner){
		this.owner = owner;
	}
	/**
	 * Sets the city adapter on the list before notifying locationHelper, so the helper runs only
	 * once the list has its adapter.
	 */
	@Override
	public void run() {
		owner.activity.cityList.setAdapter(owner.activity.cityAdapter);
		owner.activity.locationHelper.onCityListLoaded();
	}

}
