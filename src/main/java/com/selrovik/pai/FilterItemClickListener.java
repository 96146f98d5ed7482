/*
 * Records the tapped area row as selected and loads that row's right-hand options according to its
 * parentId. It then gives the category list a fresh CookStyleAdapter with no row selected. The
 * NearbyLayout fields it writes are shared with the layout's own loading methods.
 */
package com.selrovik.pai;

import android.view.View;
import android.widget.AdapterView;

import com.selrovik.pai.adapter.CookStyleAdapter;
import com.selrovik.pai.data.HotAreaData;

/**
 * Left column of the area drop-down. parentId -1 ("nearby") lists the distance options, -2
 * ("distance from my position") the city's hot areas, and a top area its sub-areas.
 */
class FilterItemClickListener implements AdapterView.OnItemClickListener {

	final NearbyLayout nearbyLayout;

	FilterItemClickListener(NearbyLayout layout) {
		this.nearbyLayout = layout;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		this.nearbyLayout.areaPosition = position;
		this.nearbyLayout.areaAdapter.setSelectedPosition(position);
		this.nearbyLayout.areaAdapter.notifyDataSetChanged();
		HotAreaData area = (HotAreaData) this.nearbyLayout.areaList.get(position);
		// Any parentId other than -1 or -2 is handled as a top area.
		if (area.getParentId() == -1)
			this.nearbyLayout.loadDistanceOptions();
		else if (area.getParentId() == -2)
			this.nearbyLayout.loadCircleList(false);
		else
			this.nearbyLayout.handleShopResponse(area);
		// The adapter is rebuilt after the branch on every tap, so the category list never keeps
		// the previous adapter's selection state.
		this.nearbyLayout.cateAdapter = new CookStyleAdapter(this.nearbyLayout.context, this.nearbyLayout.cateList);
		this.nearbyLayout.cateAdapter.setShowSelected(false);
		this.nearbyLayout.cateAdapter.setShowIcon(true);
		this.nearbyLayout.cateAdapter.setHighlighted(true);
		this.nearbyLayout.cateAdapter.setSelectedPosition(-1);
		this.nearbyLayout.cateListView.setAdapter(this.nearbyLayout.cateAdapter);
	}
}
