package com.selrovik.pai;

import android.view.View;
import android.widget.AdapterView;

class PickCategoryItemClick implements AdapterView.OnItemClickListener {
	private final PickActivity activity;

	PickCategoryItemClick(PickActivity activity) {
		this.activity = activity;
	}

	/**
	 * Each category entry is a String array, and index 2 holds the type. A different type reloads
	 * from offset 0. In both cases the panel is hidden (INVISIBLE).
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		String newType = ((String[]) this.activity.categoryItems.get(position))[2];
		if (!this.activity.currentType.equals(newType)) {
			this.activity.categoryAdapter.setSelected(position);
			this.activity.moreButton.setVisibility(View.INVISIBLE);
			this.activity.headerImage.setImageResource(R.drawable.pick_toggle_on);
			this.activity.loadFeatureList(newType, 0, 10);
		} else {
			this.activity.moreButton.setVisibility(View.INVISIBLE);
			this.activity.headerImage.setImageResource(R.drawable.pick_toggle_on);
		}
	}
}
