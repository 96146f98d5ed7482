/*
 * Click handler that loads the user info first when none is held yet. It then reloads the list for
 * the current tab: 2 for shares, 3 for likes, 4 for albums; any other tab loads no list.
 */
package com.selrovik.pai;

import android.view.View;

class HomeNotMyV3ClickListener implements View.OnClickListener {
	final HomeNotMyV3Activity activity;

	HomeNotMyV3ClickListener(HomeNotMyV3Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.user == null) {
			activity.loadUserInfo();
		}
		switch (activity.defaultTab) {
		case 2:
			activity.loadShareList();
			break;
		case 3:
			activity.loadLikeList();
			break;
		case 4:
			activity.loadAlbumList();
			break;
		}
	}
}
