/*
 * Handles taps on the party detail's apply button. It opens the apply flow, or shows a toast if
 * the party is already marked as applied.
 */
package com.selrovik.pai;

import android.view.View;
import android.widget.Toast;

class PartyDetailActionClick implements View.OnClickListener {
	PartyDetailActionClick(PartyDetailActivity activity) {
		this.activity = activity;
	}

	private final PartyDetailActivity activity;

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.applyButton:
			// The detail load callback sets applied from IsApply. A toast duration of 0 is
			// Toast.LENGTH_SHORT.
			if (activity.applied==1) {
				Toast.makeText(this.activity,
						this.activity.getString(R.string.apply_already_text),
						0).show();
			} else {
				this.activity.openApply();
			}
			break;
		}
	}
}
