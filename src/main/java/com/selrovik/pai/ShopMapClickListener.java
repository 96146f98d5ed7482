/*
 * Opens the map at the pai's location, which paiDetail keeps as latitude in price and longitude in
 * weight.
 */
package com.selrovik.pai;

import android.view.View;

import com.selrovik.common.log.Logger;

class ShopMapClickListener implements View.OnClickListener {
	final PaiDetailPageActivityV3 activity;
	ShopMapClickListener(PaiDetailPageActivityV3 activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Logger.log("lat = " + activity.paiDetail.getPrice());
		double lat = activity.paiDetail.getPrice();
		double lng = activity.paiDetail.getWeight();
		// Only positive coordinates open the map; degrees become integer microdegrees, e.g. 39.9
		// becomes 39900000.
		if(lat > 0 && lng >0){
		ShopAddrMapActivity.start(activity, (int)(lat*1000000),(int) (lng *1000000), activity.paiDetail.getRemark());
		}
	}
}
