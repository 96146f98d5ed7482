/*
 * Pages through FoodPhotoItem entries, inflating one image layout per page and adding it to the
 * ViewPager, where that layout then serves as the page key. loadPhoto asks ThumbnailLoader for the
 * photo and shows a returned bitmap at once. Otherwise the page waits on the ImageLoadListener
 * passed with the request.
 */
package com.selrovik.pai.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.selrovik.pai.R;
import com.selrovik.pai.data.FoodPhotoItem;
import com.selrovik.pai.util.ThumbnailLoader;

import java.util.ArrayList;

public class PhotoPagerAdapter extends PagerAdapter {

	private LayoutInflater inflater;
	private ArrayList photos;

	/**
	 * Shared by all pages: each loadPhoto call overwrites it, and ImageLoadListener shows it when
	 * a load finishes.
	 */
	Bitmap currentBitmap;

	public PhotoPagerAdapter(Context context, ArrayList photos) {
		this.inflater = LayoutInflater.from(context);
		this.photos = photos;
	}
	
	private void loadPhoto(ImageView imageView, FoodPhotoItem photo, int position) {
		currentBitmap = ThumbnailLoader.getInstance().loadThumbnail(photo.imageUrl, 150, position, new ImageLoadListener(this, imageView));
		if(currentBitmap != null)
			imageView.setImageBitmap(currentBitmap);
	}
	
	@Override
	public Parcelable saveState() {
		// No state is saved, so restoreState has nothing to restore.
		return null;
	}

	@Override
	public Object instantiateItem(View arg0, int position) {
		View imageLayout = inflater.inflate(R.layout.item_pager_image, null);
		loadPhoto((ImageView) imageLayout.findViewById(R.id.photo), (FoodPhotoItem)photos.get(position), position);
		((ViewPager) arg0).addView(imageLayout, 0);
		// The layout was added at index 0 of the pager and is returned as the key, which
		// destroyItem later removes and isViewFromObject compares by identity.
		return imageLayout;
	}

	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {
	}

	@Override
	public void startUpdate(View arg0) {
	}

	@Override
	public void destroyItem(View arg0, int arg1, Object arg2) {
		((ViewPager)arg0).removeView((View)arg2);

	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == (View)arg1;
	}

	@Override
	public int getCount() {
		return photos.size();
	}

	@Override
	public void finishUpdate(View arg0) {
	}
}
