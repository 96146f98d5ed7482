package com.selrovik.pai;

import android.view.View;

class PickHidePanelClick implements View.OnClickListener {
	private final PickActivity activity;

	PickHidePanelClick(PickActivity activity) {
		this.activity = activity;
	}

	/**
	 * Hides the panel (INVISIBLE) and puts the toggle icon back to pick_toggle_on.
	 */
	public void onClick(View v) {
		this.activity.moreButton.setVisibility(View.INVISIBLE);
		this.activity.headerImage.setImageResource(R.drawable.pick_toggle_on);
	}
}
