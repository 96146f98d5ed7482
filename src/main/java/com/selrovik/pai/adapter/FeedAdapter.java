package com.selrovik.pai.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.pai.R;
import com.selrovik.pai.netdata.FeedItem;

import java.util.List;

/**
 * Rows of a feed: each FeedItem's photo, who shared it, and the dish with its shop.
 */
public class FeedAdapter extends InflatingAdapter {

	public FeedAdapter(Context context, List items) {
		super(context, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.home_share_feed_item, null);
		}
		FeedItem item = (FeedItem) items.get(position);
		ImageLoaderUtilV2.instance.setImage(context, (ImageView) convertView.findViewById(R.id.home_share_feed_image), null,
				item.image, 0, 0, 0, 0, false);
		((TextView) convertView.findViewById(R.id.home_share_feed_user)).setText(item.userName);
		((TextView) convertView.findViewById(R.id.home_share_feed_dish)).setText(item.name + " · " + item.shopName);
		return convertView;
	}
}
