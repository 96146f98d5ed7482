/*
 * Retries after a tap. It resets offset to 0, reloads the carousel only when it is null or empty,
 * and always reloads the first feature page.
 */
package com.selrovik.pai;

import android.view.View;

class PickRefreshClick implements View.OnClickListener {
	PickRefreshClick(PickActivity activity) {
		this.activity = activity;
	}

	private final PickActivity activity;

	public void onClick(View v) {
		this.activity.offset = 0;
		if ((activity.carouselItems == null)
				|| (this.activity.carouselItems.size() == 0)) {
			this.activity.loadCarousel();
		}
		this.activity.loadFeatureList(this.activity.currentType,
				this.activity.offset, 10);
	}
}
