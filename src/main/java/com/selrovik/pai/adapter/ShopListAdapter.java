/*
 * Fills a core_shop_row with the name and address of the ShopInfo at each position, reusing the
 * row the list passes back when there is one; the item list and context come from BaseListAdapter.
 */
package com.selrovik.pai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrovik.common.adapter.BaseListAdapter;
import com.selrovik.pai.R;
import com.selrovik.pai.netdata.ShopInfo;

import java.util.List;

/**
 * Rows of ShopInfo: the shop's name over its address.
 */
public class ShopListAdapter extends BaseListAdapter {
	public ShopListAdapter(Context context, List items) {
		super(context, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.core_shop_row, parent, false);
		}
		// Items must be ShopInfo; any other type in the list fails this cast when its row is
		// drawn.
		ShopInfo shop = (ShopInfo) items.get(position);
		((TextView) convertView.findViewById(R.id.shop_name)).setText(shop.name);
		((TextView) convertView.findViewById(R.id.address)).setText(shop.address);
		return convertView;
	}
}
