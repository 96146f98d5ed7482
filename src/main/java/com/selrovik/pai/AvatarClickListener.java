/*
 * Reads the author id from detailData when tapped, so it follows the detail loaded at that moment.
 * It sends the id as uid, with from set to 1, to HomeNotMyV3Activity.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.view.View;

import com.selrovik.common.util.IntentUtil;

/** The author's avatar: opens the author's home. */
class AvatarClickListener implements View.OnClickListener {
	final PaiDetailPageActivityV4 activity;

	AvatarClickListener(PaiDetailPageActivityV4 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putString("uid", activity.detailData.userId);
		bundle.putInt("from", 1);
		IntentUtil.redirect(activity, HomeNotMyV3Activity.class, false, bundle);
	}
}
