/*
 * Reloads CollectInfoActivity's info by calling loadInfo whenever the attached view is clicked.
 */
package com.selrovik.pai;

import android.view.View;

class CollectInfoClickListener implements android.view.View.OnClickListener {

	final CollectInfoActivity activity;

	CollectInfoClickListener (CollectInfoActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.loadInfo();
	}

}
