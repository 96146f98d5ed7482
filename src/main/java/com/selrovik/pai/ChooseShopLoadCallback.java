/*
 * Callback for a shop list request on the choose-shop screen. On a non-refresh start it puts
 * recently used shops from the local cache ahead of the request's rows, under a header row.
 * Failure only redraws and stops the loading view. Success hands the reply and the refresh flag to
 * handleShopList.
 */
package com.selrovik.pai;

import com.selrovik.common.log.Logger;
import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.pai.data.GeoPoint2;
import com.selrovik.pai.database.BeenShopCache;

import java.util.ArrayList;

/**
 * 加载商家回调
 */
class ChooseShopLoadCallback extends HttpRequestTask {
	final ChooseShopActivity activity;
	final boolean refresh;
	ChooseShopLoadCallback(ChooseShopActivity activity, boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}

	@Override
	public void start() {
		if (!refresh) {
			String recent = activity.getString(R.string.dealwith_shop);
			BeenShopCache cache = new BeenShopCache(activity);
			ArrayList<GeoPoint2> beanlist = cache.listRecentShops();
			cache.close();
			if(beanlist != null && beanlist.size() > 0) {
				GeoPoint2 beanShop = new GeoPoint2();
				// Id -1 marks the header row, which the item listener ignores because it is
				// neither positive nor -2 or -3.
				beanShop.setId(-1);
				beanShop.setAddress(null);
				beanShop.setName(recent);
				beanShop.setLongitude(0.0);
				beanShop.setLatitude(0.0);
				activity.shops.add(beanShop);
				
				activity.shops.addAll(beanlist);
				activity.shopAdapter.notifyDataSetChanged();	
				Logger.debug("getBeanShop size= " + beanlist.size());
			}	
		}		
	}

	@Override
	public void failed() {
		activity.shopAdapter.notifyDataSetChanged();
		activity.statusHelper.stopLoading();
	}

	@Override
	public void success(Object response) {
		activity.handleShopList(response,refresh);
	}
}
