/*
 * Binds each RecommendUserData in the inherited list to a reused or new item_recommend_user row.
 * Each row shows the avatar through the shared image loader, the user name, and a follow button
 * whose label follows isFollowed. A tap on the button goes to the ActionCallback given to
 * setActionCallback. That callback must be set before any button can be tapped, because the click
 * handler calls it without checking for null.
 */
package com.selrovik.pai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrovik.common.adapter.BaseListAdapter;
import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.pai.ActionCallback;
import com.selrovik.pai.R;
import com.selrovik.pai.netdata.RecommendUserData;

import java.util.List;

/**
 * Rows of RecommendUserData: avatar, name and a follow button that hands the user to the action
 * callback.
 */
public class RecommendUserAdapter extends BaseListAdapter {
	private ActionCallback actionCallback;

	public RecommendUserAdapter(Context context, List items) {
		super(context, items);
	}

	public void setActionCallback(ActionCallback actionCallback) {
		this.actionCallback = actionCallback;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_recommend_user, parent, false);
		}
		final RecommendUserData user = (RecommendUserData) items.get(position);
		ImageLoaderUtilV2.instance.setImage(context, (ImageView) convertView.findViewById(R.id.avatar), null, user.avatar, 0, 0, 0, 0, false);
		((TextView) convertView.findViewById(R.id.name)).setText(user.userName);
		Button follow = (Button) convertView.findViewById(R.id.follow_button);
		// Only isFollowed == 1 shows the unfollow label; 0 or any other value shows the follow
		// label.
		follow.setText(user.isFollowed == 1 ? R.string.recommend_user_unfollow : R.string.recommend_user_follow);
		// A new listener is set on each bind, so a reused row's button reports the user it shows
		// now, not the one it was first built for.
		follow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				actionCallback.onClick(user);
			}
		});
		return convertView;
	}
}
