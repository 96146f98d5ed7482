package com.selrovik.pai;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hears the apply screen's "apply_sucess" broadcast on an offer's content screen, which then
 * loads the offer again: its sign-up count has changed.
 */
class ApplyReceiver extends BroadcastReceiver {
	final SocialTogetherEatContentActivity activity;

	ApplyReceiver(SocialTogetherEatContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.loadDetail(true, false);
	}
}
