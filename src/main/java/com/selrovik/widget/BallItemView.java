package com.selrovik.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrovik.common.widget.HDImageView;
import com.selrovik.pai.R;

/**
 * One person as a ball: avatar, name and gender icon. It is attached hidden and shows when it
 * flies in to its place; the attach order staggers the flights.
 */
public class BallItemView extends LinearLayout {

	private static final long FLY_TIME = 500;
	private static final long FLY_STAGGER = 80;

	public final HDImageView avatarView;
	public final TextView nameView;
	public final ImageView genderView;
	private int order;

	public BallItemView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.ball_item_view, this);
		avatarView = (HDImageView) findViewById(R.id.ball_avatar);
		nameView = (TextView) findViewById(R.id.ball_name);
		genderView = (ImageView) findViewById(R.id.ball_gender);
	}

	/** Adds this ball, hidden, to the container at the child index. */
	public void attachTo(ViewGroup container, int index, int order) {
		this.order = order;
		setVisibility(View.INVISIBLE);
		container.addView(this, index);
	}

	/** Shows the ball flying from the point (x, y) of its container to its place. */
	public void flyFrom(int x, int y) {
		setVisibility(View.VISIBLE);
		TranslateAnimation animation = new TranslateAnimation(x - getLeft(), 0, y - getTop(), 0);
		animation.setDuration(FLY_TIME);
		animation.setStartOffset(order * FLY_STAGGER);
		startAnimation(animation);
	}
}
