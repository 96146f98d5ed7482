/*
 * Turns a tapped food row into the activity's confirmed selection.
 */
package com.selrovik.pai;

import android.view.View;
import android.widget.AdapterView;

class FoodSelectItemClickListener implements AdapterView.OnItemClickListener {
	final FoodSelectActivity activity;

	FoodSelectItemClickListener(FoodSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The row position is one ahead of the adapter index, so position 1 reads adapter item 0.
		String item = (String) activity.adapter.getItem(position - 1);
		String result = item;
		// A row containing this marker text stands for a new entry, so the trimmed search text is
		// confirmed instead.
		if (item.contains("添加新菜")) {
			result = activity.searchEdit.getText().trim();
		}
		activity.confirmSelection(result);
	}
}
