package com.selrovik.pai;

import android.view.View;

import com.selrovik.common.util.IntentUtil;

/**
 * The last guide page's image: the first run is over, and the main tabs open in the guide's place.
 */
class GuideStartClickListener implements View.OnClickListener {
	final GuideActivity activity;

	GuideStartClickListener(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		PaiApp.userConfig.setFirstStartApp(false);
		IntentUtil.redirect(activity, IndexTabActivity.class, true, null);
	}
}
