package com.selrovik.pai;

import android.view.View;

class PickTogglePanelClick implements View.OnClickListener {
	private final PickActivity activity;

	PickTogglePanelClick(PickActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// The icon shows pick_toggle_off while the panel is open
		// and pick_toggle_on while it is hidden.
		if (this.activity.moreButton.getVisibility() == View.VISIBLE) {
			this.activity.moreButton.setVisibility(View.INVISIBLE);
			this.activity.headerImage.setImageResource(R.drawable.pick_toggle_on);
		} else {
			this.activity.moreButton.setVisibility(View.VISIBLE);
			this.activity.headerImage.setImageResource(R.drawable.pick_toggle_off);
		}
	}
}
