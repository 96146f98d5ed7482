package com.selrovik.pai;

import android.view.View;

/** The toolbar's like button: likes the pai, or takes the like back. */
class LikeButtonListener implements View.OnClickListener {
	final PaiDetailPageActivityV4 activity;

	LikeButtonListener(PaiDetailPageActivityV4 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.toggleLike();
	}
}
