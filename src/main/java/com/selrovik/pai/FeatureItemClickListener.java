package com.selrovik.pai;

import android.view.View;
import android.widget.AdapterView;

class FeatureItemClickListener implements AdapterView.OnItemClickListener {
	private final FeatureListActivity activity;

	FeatureItemClickListener(FeatureListActivity activity) {
		this.activity = activity;
	}

	/**
	 * Marks the tapped category, hides the panel, and loads that type from offset 0 when it
	 * differs from the one shown.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		this.activity.categoryPanel.setVisibility(View.GONE);
		String[] category = this.activity.categories.get(position);
		if (category[2].equals(this.activity.currentType))
			return;
		for (String[] row : this.activity.categories)
			row[0] = "0";
		category[0] = "1";
		this.activity.categoryAdapter.notifyDataSetChanged();
		this.activity.offset = 0;
		this.activity.loadFeatureList(category[2], 0, 20);
	}
}
