/*
 * Binds banner covers into a gallery, loading each over a placeholder decoded once in the
 * constructor and reused for every view. getView goes through getItem, so the wrap-around of
 * positions applies to every bound view.
 */
package com.selrovik.pai.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.pai.R;
import com.selrovik.pai.netdata.BannerItem;

import java.util.List;

/**
 * Banner images of the discovery gallery. With more than one banner the gallery runs endlessly:
 * it reports Integer.MAX_VALUE positions and position % size picks the banner.
 */
public class DiscoveryGalleryAdapter extends InflatingAdapter {
	private final Bitmap placeholder;

	public DiscoveryGalleryAdapter(Context context, List items) {
		super(context, items);
		placeholder = BitmapFactory.decodeResource(context.getResources(), R.drawable.home_top_default);
	}

	@Override
	public int getCount() {
		// With 3 banners this reports Integer.MAX_VALUE positions; one banner reports 1 and none
		// reports 0, so a single banner does not repeat.
		return items.size() > 1 ? Integer.MAX_VALUE : items.size();
	}

	@Override
	public Object getItem(int position) {
		// Position 7 with 3 banners gives 7 % 3 = 1, the second banner. This is only reached when
		// getCount is above 0, since an empty list would make % divide by zero.
		return items.get(position % items.size());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.pick_gallery_item, parent, false);
		}
		BannerItem item = (BannerItem) getItem(position);
		ImageLoaderUtilV2.instance.setImage(context, (ImageView) convertView, placeholder, item.cover, 0, 0, 0, 0, false);
		return convertView;
	}
}
