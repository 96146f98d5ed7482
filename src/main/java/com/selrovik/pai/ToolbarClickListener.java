package com.selrovik.pai;

import android.view.View;

import com.selrovik.pai.adapter.CookStyleAdapter;
import com.selrovik.pai.data.CookStyleBean;
import com.selrovik.pai.database.CateClassCache;

import java.util.ArrayList;

/**
 * Routes the nearby page's toolbar and filter-bar taps by view id. The area and category bars
 * open the drop-down (selectedIndex 0 and 1); tapping the open one again closes it.
 */
class ToolbarClickListener implements View.OnClickListener {

	final NearbyLayout nearbyLayout;

	ToolbarClickListener(NearbyLayout layout) {
		this.nearbyLayout = layout;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.home_city_button:
		case R.id.near_city_frame:
			this.nearbyLayout.openCityPicker();
			break;
		case R.id.near_area_icon:
			// The map panel shows the shops listed so far.
			if (this.nearbyLayout.panelShown) {
				this.nearbyLayout.hideFilterPanel(true);
			} else {
				this.nearbyLayout.showFilterPanel();
				this.nearbyLayout.panelShown = true;
			}
			break;
		case R.id.homepage_location_text:
			this.nearbyLayout.restartLocation();
			break;
		case R.id.filter_sort_bar:
			this.nearbyLayout.showSortDialog();
			break;
		case R.id.filter_area_bar:
			if (!toggleOverlay(0))
				return;
			this.nearbyLayout.areaListView.setVisibility(View.VISIBLE);
			this.nearbyLayout.loadHotAreaData();
			break;
		case R.id.filter_cate_bar:
			if (!toggleOverlay(1))
				return;
			this.nearbyLayout.areaListView.setVisibility(View.GONE);
			// The city's cached categories with an "all" entry (style id 0) at index 0.
			CateClassCache cache = new CateClassCache(this.nearbyLayout.context);
			this.nearbyLayout.cateList = new ArrayList(cache.findByCity(this.nearbyLayout.cityId));
			cache.close();
			CookStyleBean all = new CookStyleBean();
			all.setStyleId(0);
			all.setStyleName(this.nearbyLayout.context.getString(R.string.allclass));
			this.nearbyLayout.cateList.add(0, all);
			int selected = 0;
			for (int i = 0; i < this.nearbyLayout.cateList.size(); i++) {
				if (((CookStyleBean) this.nearbyLayout.cateList.get(i)).getStyleId() == this.nearbyLayout.cateId)
					selected = i;
			}
			this.nearbyLayout.cateAdapter = new CookStyleAdapter(this.nearbyLayout.context, this.nearbyLayout.cateList);
			this.nearbyLayout.cateAdapter.setShowSelected(true);
			this.nearbyLayout.cateAdapter.setShowIcon(true);
			this.nearbyLayout.cateAdapter.setSelectedPosition(selected);
			this.nearbyLayout.cateListView.setAdapter(this.nearbyLayout.cateAdapter);
			break;
		default:
			break;
		}
	}

	/**
	 * Closes the drop-down when the tapped bar's one is open and returns false; otherwise opens it
	 * for that bar and returns true.
	 */
	private boolean toggleOverlay(int index) {
		if (this.nearbyLayout.overlayLayout.getVisibility() == View.VISIBLE && this.nearbyLayout.selectedIndex == index) {
			this.nearbyLayout.overlayLayout.setVisibility(View.GONE);
			return false;
		}
		this.nearbyLayout.selectedIndex = index;
		this.nearbyLayout.overlayLayout.setVisibility(View.VISIBLE);
		return true;
	}
}
