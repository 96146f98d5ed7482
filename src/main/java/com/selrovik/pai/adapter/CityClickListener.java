/*
 * Opens CouponAndPartyActivity for one SearchParams city, putting getPage in the bundle as the
 * city id and getKeyword as the city name.
 */
package com.selrovik.pai.adapter;

import android.os.Bundle;
import android.view.View;

import com.selrovik.common.util.IntentUtil;
import com.selrovik.pai.CouponAndPartyActivity;
import com.selrovik.pai.data.SearchParams;

//city click
class CityClickListener implements View.OnClickListener{

	final CityListAdapter adapter;
	final SearchParams city;
	CityClickListener(CityListAdapter adapter, SearchParams city)
	{
		this.adapter = adapter;
		this.city = city;
	}
	
	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putInt("cityId", city.getPage());
		bundle.putString("cityName", city.getKeyword());
		IntentUtil.redirect(adapter.context, CouponAndPartyActivity.class,false,bundle);
	}
}
