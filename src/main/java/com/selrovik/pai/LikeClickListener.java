package com.selrovik.pai;

import android.view.View;

/** The like button beside the comment input: likes the pai, or takes the like back. */
class LikeClickListener implements View.OnClickListener {
	final PaiDetailPageActivityV4 activity;

	LikeClickListener(PaiDetailPageActivityV4 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.toggleLike();
	}
}
