package com.selrovik.pai.adapter;

import android.content.Context;

import java.util.List;

/**
 * The shares of one dish at one shop, as ShopDetail rows in PaiListAdapter's form.
 */
public class SameNameListAdapter extends PaiListAdapter {
	public SameNameListAdapter(Context context, List items) {
		super(context, items, "");
	}
}
