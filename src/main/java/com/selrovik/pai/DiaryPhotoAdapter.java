/*
 * Adapter over PublishLifeDiaryActivity's photo list, each element a DraftBoxData. It draws one
 * fixed-size square ImageView per element. An element without a path shows the add-photo picture,
 * and the rest load from their path.
 */
package com.selrovik.pai;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.pai.data.DraftBoxData;

import java.util.ArrayList;

/**
 * The diary's photo cells; a photo without a path is the add slot.
 */
class DiaryPhotoAdapter extends BaseAdapter {
	final PublishLifeDiaryActivity activity;
	private final Context context;
	private final ArrayList photos;

	DiaryPhotoAdapter(PublishLifeDiaryActivity activity, Context context, ArrayList photos) {
		this.activity = activity;
		this.context = context;
		this.photos = photos;
	}

	@Override
	public int getCount() {
		return photos.size();
	}

	@Override
	public Object getItem(int position) {
		return photos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only ImageViews made below are handed back to the list, so a recycled view can be cast
		// directly.
		ImageView imageView = (ImageView) convertView;
		if (imageView == null) {
			imageView = new ImageView(context);
			// Converts 72 dp to pixels. At density 2.0 a cell is 144 px square; at 1.5 it is 108.
			// The int cast truncates any fraction.
			int size = (int) (72 * context.getResources().getDisplayMetrics().density);
			imageView.setLayoutParams(new android.widget.AbsListView.LayoutParams(size, size));
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
		// DraftBoxData's title carries the photo path. A null title marks the add slot, the one
		// extra cell that ContentWatcher leaves out of its photo count.
		String path = ((DraftBoxData) photos.get(position)).getTitle();
		if (path == null) {
			imageView.setImageResource(R.drawable.diary_add_photo);
		} else {
			ImageLoaderUtilV2.instance.setImage(context, imageView, null, path, 0, 0, 0, 0, false);
		}
		return imageView;
	}
}
