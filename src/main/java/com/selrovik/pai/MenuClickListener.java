package com.selrovik.pai;

import android.view.View;

/**
 * The one click listener of HomeV5Activity's menu views; each view opens its screen: the info
 * header and the title my profile, the beans label the beans rank, menu a, b and c the social
 * page, the drafts and the shops I have been to, the share row my shares, the follow row the users
 * I follow, the other row the others who follow me (my fans), then settings and feedback.
 */
class MenuClickListener implements View.OnClickListener {
	final HomeV5Activity activity;

	MenuClickListener(HomeV5Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.v5_index_info:
		case R.id.v5_index_title:
			activity.openUserProfile();
			break;
		case R.id.v5_index_state:
			activity.openBeanRank();
			break;
		case R.id.v5_index_layout_menu_a:
			activity.openSocialPage();
			break;
		case R.id.v5_index_layout_menu_b:
			activity.openDrafts();
			break;
		case R.id.v5_index_layout_menu_c:
			activity.openShopList();
			break;
		case R.id.v5_index_share:
			activity.openShare();
			break;
		case R.id.v5_index_follow:
			activity.openFollowList();
			break;
		case R.id.v5_index_other:
			activity.openFansList();
			break;
		case R.id.v5_index_settings:
			activity.openSettings();
			break;
		case R.id.v5_index_feedback:
			activity.openFeedback();
			break;
		}
	}
}
