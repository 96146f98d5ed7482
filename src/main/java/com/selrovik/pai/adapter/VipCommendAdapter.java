/*
 * Fills vip_commend_item rows from HomePageData: the cover image, with a placeholder while it
 * loads, and the share name, author name and like count.
 */
package com.selrovik.pai.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.pai.HomePageData;
import com.selrovik.pai.R;

import java.util.List;

/**
 * VIP recommended shares: cover, name, author and like count.
 */
public class VipCommendAdapter extends InflatingAdapter {
	/**
	 * Decoded once from ic_default when the adapter is built and passed to the loader for every
	 * row; a decoding error is not caught here and ends construction.
	 */
	private final Bitmap placeholder;

	public VipCommendAdapter(Context context, List items) {
		super(context, items);
		placeholder = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_default);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.vip_commend_item, null);
		}
		HomePageData share = (HomePageData) items.get(position);
		ImageLoaderUtilV2.instance.setImage(context, (ImageView) convertView.findViewById(R.id.iv_topic),
				placeholder, share.cover, 0, 0, 0, 0, false);
		((TextView) convertView.findViewById(R.id.tv_name)).setText(share.name);
		((TextView) convertView.findViewById(R.id.tv_topic_author)).setText(share.userName);
		((TextView) convertView.findViewById(R.id.loveCntView)).setText(String.valueOf(share.loveCnt));
		return convertView;
	}
}
