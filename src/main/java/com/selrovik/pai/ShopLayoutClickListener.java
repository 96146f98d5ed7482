package com.selrovik.pai;

import android.view.View;

import com.selrovik.common.util.SoftInputUtil;

/**
 * PublishSocialActivity sets this on its time row (time_layout): like a tap on the time text, it
 * closes the keyboard and opens the date dialog.
 */
class ShopLayoutClickListener implements View.OnClickListener {
	final PublishSocialActivity activity;

	ShopLayoutClickListener(PublishSocialActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		SoftInputUtil.closeSoftInput(activity);
		activity.dateDialog.setVisibility(View.VISIBLE);
	}
}
