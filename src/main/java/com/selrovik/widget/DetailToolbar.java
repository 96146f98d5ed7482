package com.selrovik.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selrovik.pai.R;

/**
 * The like and comment buttons over a detail page. The like button shows whether the user likes
 * the item.
 */
public class DetailToolbar extends LinearLayout {

	public final ImageView likeButton;
	public final ImageView commentButton;

	public DetailToolbar(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.detail_toolbar, this);
		likeButton = (ImageView) findViewById(R.id.toolbar_like);
		commentButton = (ImageView) findViewById(R.id.toolbar_comment);
	}

	public void setLikeSrc(boolean liked) {
		likeButton.setImageResource(liked ? R.drawable.ui_like_on : R.drawable.ui_like_off);
	}
}
