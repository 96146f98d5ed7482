/*
 * Shows coupons held as String arrays: element 1 is the title, element 2 the subtitle and element
 * 3 the end date after a fixed prefix, while element 0 is not read. Rows are recycled through a
 * CouponHolder kept in the view tag.
 */
package com.selrovik.pai.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrovik.pai.R;

import java.util.ArrayList;

public class CouponAdapter extends InflatingAdapter {

	ArrayList couponItems;
	
	public CouponAdapter(Context context, ArrayList itemList) {
		super(context, itemList);
		couponItems = itemList;
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public View getView(int position, View convertView, ViewGroup parent) {
		String[] item = (String[])couponItems.get(position);
		
		CouponHolder holder;
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.item_couponitem, parent, false);
			holder = new CouponHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.sendGift);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.answer3);
			holder.validityView = (TextView) convertView.findViewById(R.id.new_blog_cmol_splitfenge);
			
			convertView.setTag(holder);
		} else {
			holder = (CouponHolder)convertView.getTag();
		}
		
		// The background is set on every bind, so a recycled row always ends up white whatever it
		// showed before.
		convertView.setBackgroundColor(Color.WHITE);
		holder.titleView.setText(item[1]);
		holder.subtitleView.setText(item[2]);
		holder.validityView.setText("有效期至" + item[3]);
			
		return convertView;
	}
	
}
