/*
 * Builds the two dropdown lists for the nearby screen. On a background thread it reads the city's
 * top areas from the cache, prepends synthetic entries and fills the layout's cateList according
 * to the saved areaPosition. Back on the UI thread it wraps areaList and cateList in fresh
 * adapters. Both phases pass data only through the shared NearbyLayout fields.
 */
package com.selrovik.pai;

import android.os.AsyncTask;

import com.selrovik.pai.adapter.CookStyleAdapter;
import com.selrovik.pai.data.HotAreaData;
import com.selrovik.pai.database.HotAreaCache;

class HotAreaLoadTask extends AsyncTask{

	final NearbyLayout nearbyLayout;
	
	HotAreaLoadTask(NearbyLayout layout){
		this.nearbyLayout=layout;
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		HotAreaCache hotAreaCache = new HotAreaCache(this.nearbyLayout.context);
		// cityId must be a numeric string, or parseInt throws before any list is built.
		this.nearbyLayout.areaList = hotAreaCache.listTopAreas(
				Integer.parseInt(this.nearbyLayout.cityId));
		hotAreaCache.close();

		// For the located city, index 0 holds a nearby entry (parentId -1) and index 1 a distance
		// entry (parentId -2), so cached areas begin at index 2. For example, areaPosition 3 picks
		// the second cached area and loads its sub-areas.
		if (this.nearbyLayout.cityId.equals(PaiApp.userConfig.getLocationCityId())) {
			HotAreaData hd = new HotAreaData();
			hd.setAreaName(this.nearbyLayout.context.getResources().getString(
					R.string.near_restaurant_nearby));
			hd.setParentId(-1);
			this.nearbyLayout.areaList.add(0, hd);

			HotAreaData dd = new HotAreaData();
			dd.setAreaName(this.nearbyLayout.context.getResources().getString(
					R.string.distancefrommyposition));
			dd.setParentId(-2);
			this.nearbyLayout.areaList.add(1, dd);

			if (this.nearbyLayout.areaPosition == 0) {
				this.nearbyLayout.loadDistanceOptions();
			} else if (this.nearbyLayout.areaPosition == 1) {
				this.nearbyLayout.loadCircleList(false);
			} else {
				this.nearbyLayout.handleShopResponse(this.nearbyLayout.areaList.get(this.nearbyLayout.areaPosition));
			}
		} else {
			// In any other city only the distance entry is prepended, so cached areas start at
			// index 1 and position 0 lists the city's hot areas.
			HotAreaData dd = new HotAreaData();
			dd.setAreaName(this.nearbyLayout.context.getResources().getString(
					R.string.distancefrommyposition));
			dd.setParentId(-2);
			this.nearbyLayout.areaList.add(0, dd);

			if (this.nearbyLayout.areaPosition == 0) {
				this.nearbyLayout.loadCircleList(true);
			} else {
				this.nearbyLayout.handleShopResponse(this.nearbyLayout.areaList.get(this.nearbyLayout.areaPosition));
			}
		}
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
				
		this.nearbyLayout.areaAdapter = new CookStyleAdapter(this.nearbyLayout.context,
				this.nearbyLayout.areaList);
		this.nearbyLayout.areaAdapter.setShowSelected(true);
		this.nearbyLayout.areaAdapter.setShowIcon(false);
		this.nearbyLayout.areaAdapter.setSelectedPosition(this.nearbyLayout.areaPosition);
		this.nearbyLayout.areaListView.setAdapter(this.nearbyLayout.areaAdapter);

		this.nearbyLayout.cateAdapter = new CookStyleAdapter(this.nearbyLayout.context,
				this.nearbyLayout.cateList);
		this.nearbyLayout.cateAdapter.setShowSelected(false);
		this.nearbyLayout.cateAdapter.setShowIcon(true);
		this.nearbyLayout.cateAdapter.setHighlighted(true);
		this.nearbyLayout.cateAdapter.setSelectedPosition(this.nearbyLayout.catePosition);
		this.nearbyLayout.cateListView.setAdapter(this.nearbyLayout.cateAdapter);

	}

}
