package com.selrovik.pai;

import android.view.View;
import android.widget.AdapterView;

import com.selrovik.pai.data.CookStyleBean;
import com.selrovik.pai.data.HotAreaData;

/**
 * Right column of the drop-down: a distance ("500米"), a hot area (parentId -1 is "all hot areas")
 * or a category. The choice is shown in its filter bar and the list reloads from the first page.
 */
class AreaItemClickListener2 implements AdapterView.OnItemClickListener {

	final NearbyLayout nearbyLayout;

	AreaItemClickListener2(NearbyLayout layout) {
		this.nearbyLayout = layout;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Object item = this.nearbyLayout.cateList.get(position);
		if (item instanceof CookStyleBean) {
			CookStyleBean cate = (CookStyleBean) item;
			this.nearbyLayout.selectedCate = position == 0 ? null : cate;
			this.nearbyLayout.cateId = cate.getStyleId();
			this.nearbyLayout.cateText.setText(cate.getStyleName());
		} else if (item instanceof HotAreaData) {
			HotAreaData area = (HotAreaData) item;
			this.nearbyLayout.catePosition = position;
			this.nearbyLayout.selectedArea = area.getParentId() == -1 ? null : area;
			this.nearbyLayout.distance = 0;
			this.nearbyLayout.distanceText.setText(area.getAreaName());
		} else {
			String label = (String) item;
			this.nearbyLayout.catePosition = position;
			this.nearbyLayout.selectedArea = null;
			this.nearbyLayout.distance = Integer.parseInt(label.replace("米", ""));
			this.nearbyLayout.distanceText.setText(label);
		}
		this.nearbyLayout.overlayLayout.setVisibility(View.GONE);
		this.nearbyLayout.offset = 0;
		this.nearbyLayout.loadData(null, true, false);
	}
}
