package com.selrovik.pai.adapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * The pages of a pager, given as prebuilt views: a SimpleViewPagerAdapter built from a screen.
 */
public class TopicPagerAdapter extends SimpleViewPagerAdapter {
	public TopicPagerAdapter(Context context, ArrayList views) {
		super(views);
	}
}
