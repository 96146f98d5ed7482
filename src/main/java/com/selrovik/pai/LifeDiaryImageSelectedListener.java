/*
 * Keeps activity.position on the photo the gallery selects, the one a delete removes, and
 * refreshes the counter.
 */
package com.selrovik.pai;

import android.view.View;
import android.widget.AdapterView;

/**
 * Follows the photo shown in the counter.
 */
class LifeDiaryImageSelectedListener implements AdapterView.OnItemSelectedListener {
	final LifeDiaryShowImageActivity activity;

	LifeDiaryImageSelectedListener(LifeDiaryShowImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		activity.position = position;
		activity.updateCounter();
	}

	/**
	 * Nothing selected keeps the last position.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
