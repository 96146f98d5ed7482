/*
 * Caches the child views of one user row, found once at inflation and reused through the row's
 * tag, along with the owning adapter.
 */
package com.selrovik.pai.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class UserViewHolder{
	
	TextView nameView;
	TextView nicknameView;
	TextView followButton;
	ImageView avatarView;
	LinearLayout tagContainer;
	ImageView badgeView;
	final UserAdapter adapter;
	
	UserViewHolder(UserAdapter adapter)
	{
		this.adapter = adapter;
	}
}
