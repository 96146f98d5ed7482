package com.selrovik.pai;

import android.view.View;
import android.widget.TextView;

/**
 * PublishSocialActivity sets this on its who-may-join row (gender_layout): each tap goes on to the
 * next choice, 2 anyone, 0 women, 1 men, and shows it.
 */
class TimeLayoutClickListener implements View.OnClickListener {
	final PublishSocialActivity activity;

	TimeLayoutClickListener(PublishSocialActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.gender = (activity.gender + 1) % 3;
		String[] labels = activity.getResources().getStringArray(R.array.social_gender_limits);
		((TextView) activity.findViewById(R.id.gender_text)).setText(labels[activity.gender]);
	}
}
