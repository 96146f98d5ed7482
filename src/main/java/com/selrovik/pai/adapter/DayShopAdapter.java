/*
 * Lists day-shop entries as OptionItem rows: the label is the title, the hint is the subtitle and
 * the value is the address of a banner image loaded over a placeholder. Rows are recycled through
 * a DayShopHolder kept in the view tag. Each bind attaches a fresh DayShopClickListener for that
 * row's item, so a tap opens the shop screen for the item's index.
 */
package com.selrovik.pai.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.common.util.PhoneInfoUtil;
import com.selrovik.pai.R;
import com.selrovik.pai.data.OptionItem;

import java.util.List;

public class DayShopAdapter extends InflatingAdapter {

	private Drawable placeholder;
	
	public DayShopAdapter(Context context, List itemList) {
		super(context, itemList);
		
		// If loading the placeholder runs out of memory, the error is logged and placeholder stays
		// null, so images then load without one.
		try{
			placeholder = context.getResources().getDrawable(R.drawable.avatar_default);
		}catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
	}
	
	private void bindItem(int position, OptionItem item, DayShopHolder h) {
		h.subtitleView.setText(item.getHint());
		h.titleView.setText(item.getLabel());
		// context must be an Activity for the screen lookup, and placeholder, when loaded, must be a
		// BitmapDrawable. The image is asked for at full screen width by 100dp in pixels.
		ImageLoaderUtilV2.instance.setImage(context, h.imageView, placeholder != null ? ((BitmapDrawable) placeholder).getBitmap() : null, ((OptionItem) item).getValue(), PhoneInfoUtil.getScreenPix((Activity) context).widthPixels, PhoneInfoUtil.dip2px(context, 100.0F), 0, 0, false);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		DayShopHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_dayshop, null);
			holder = new DayShopHolder(this);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.item_dayshop_shopimage);
			holder.subtitleView = (TextView) convertView
					.findViewById(R.id.item_dayshop_shopcontent);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.item_dayshop_shopname);
		} else {
			holder = (DayShopHolder) convertView.getTag();
		}
		convertView.setTag(holder);
		OptionItem item = (OptionItem) getItem(position);
		bindItem(position, item, holder);
		// A new listener is made on each bind, so a recycled row never opens the item it showed
		// before.
		convertView.setOnClickListener(new DayShopClickListener(this, item));
		return convertView;
	}
}
