package com.selrovik.pai;

import android.view.View;
import android.widget.TextView;

/**
 * PublishSocialActivity sets this on its friend row (friend_layout): each tap switches whether
 * the one who joins may bring a friend (addFriend 1) or not (0), and shows it.
 */
class CostLayoutClickListener implements View.OnClickListener {
	final PublishSocialActivity activity;

	CostLayoutClickListener(PublishSocialActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.addFriend = 1 - activity.addFriend;
		String[] labels = activity.getResources().getStringArray(R.array.social_add_friend);
		((TextView) activity.findViewById(R.id.friend_text)).setText(labels[activity.addFriend]);
	}
}
