package com.selrovik.pai;

import android.view.View;
import android.widget.AdapterView;

import com.selrovik.pai.data.CategoryItem;

/**
 * A category picked in the panel: the panel closes, the title shows the category, and its tab
 * loads from the first page, its cache first.
 */
class HomeShareCategoryClickListener implements AdapterView.OnItemClickListener {
	final HomeShareActivity activity;

	HomeShareCategoryClickListener(HomeShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CategoryItem item = (CategoryItem) activity.categories.get(position);
		activity.toggleCategoryPanel();
		activity.currentTab = item.type;
		activity.categoryAdapter.setSelectedType(item.type);
		activity.setTitle(item.title);
		activity.loadData(true, true);
	}
}
