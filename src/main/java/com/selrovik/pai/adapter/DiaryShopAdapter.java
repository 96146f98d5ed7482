package com.selrovik.pai.adapter;

import android.content.Context;

import java.util.List;

/**
 * The shops a search found, in the rows of ShopListAdapter.
 */
public class DiaryShopAdapter extends ShopListAdapter {
	public DiaryShopAdapter(Context context, List items) {
		super(context, items);
	}
}
