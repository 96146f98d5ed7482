package com.selrovik.widget;

import android.view.View;

import com.selrovik.pai.HomeNotMyV4Activity;
import com.selrovik.pai.netdata.DatingInfo;

/**
 * A tap on the card's avatar opens the home page of the user who posted the dating.
 */
class AvatarClickListener implements View.OnClickListener {
	final HDSocialTogetherEatView view;
	final DatingInfo info;

	AvatarClickListener(HDSocialTogetherEatView view, DatingInfo info) {
		this.view = view;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		HomeNotMyV4Activity.launch(view.getContext(), info.userId + "");
	}
}
