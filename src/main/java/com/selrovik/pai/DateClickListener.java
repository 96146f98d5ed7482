package com.selrovik.pai;

import android.view.View;

import com.selrovik.common.util.SoftInputUtil;

/**
 * The time text of PublishSocialActivity: closes the keyboard and opens the date dialog.
 */
class DateClickListener implements View.OnClickListener {
	final PublishSocialActivity activity;

	DateClickListener(PublishSocialActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		SoftInputUtil.closeSoftInput(activity);
		activity.dateDialog.setVisibility(View.VISIBLE);
	}
}
