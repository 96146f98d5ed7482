/*
 * Supplies the photo gallery of LifeDiaryShowImageActivity with one full-screen ImageView per
 * entry of photos, loading each entry's title as the image path with the activity's placeholder
 * bitmap handed to the loader.
 */
package com.selrovik.pai;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.pai.data.DraftBoxData;

import java.util.ArrayList;

/**
 * One full-screen page per diary photo (its path is the draft's title).
 */
class LifeDiaryImageAdapter extends BaseAdapter {
	final LifeDiaryShowImageActivity activity;
	private final Context context;
	private final ArrayList photos;

	LifeDiaryImageAdapter(LifeDiaryShowImageActivity activity, Context context, ArrayList photos) {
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
		// The position doubles as the id, so ids shift when an earlier photo is removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = (ImageView) convertView;
		// A recycled view already has its size and scale, so only a new one is set up; -1 for
		// width and height means MATCH_PARENT.
		if (imageView == null) {
			imageView = new ImageView(context);
			imageView.setLayoutParams(new Gallery.LayoutParams(-1, -1));
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		}
		// Every entry must be a DraftBoxData, or this cast fails.
		String path = ((DraftBoxData) photos.get(position)).getTitle();
		ImageLoaderUtilV2.instance.setImage(context, imageView, activity.placeholderBitmap, path, 0, 0, 0, 0, false);
		return imageView;
	}
}
