/*
 * Backs a ViewPager of shop photos for ShopinfoImagesActivity. The page count is the size of the
 * photo list. Each page is an ImageView built on demand and loaded through ImageLoaderUtilV2 with
 * the activity's placeholder bitmap. It is added to the pager, then removed when the pager drops
 * it.
 */
package com.selrovik.pai;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.pai.data.ShopimagesData;

import java.util.ArrayList;

/**
 * One page per shop photo: the picture at its Url, the placeholder until it loads. The pages are
 * plain views, so the fragment manager handed in is not needed.
 */
class ShopPhotoPagerAdapter extends PagerAdapter {
	final Context context;
	final ShopinfoImagesActivity activity;
	/**
	 * Raw list whose items are cast to ShopimagesData when a page is built.
	 */
	final ArrayList photos;

	ShopPhotoPagerAdapter(Context context, FragmentManager fragmentManager, ShopinfoImagesActivity activity, ArrayList photos) {
		this.context = context;
		this.activity = activity;
		this.photos = photos;
	}

	@Override
	public int getCount() {
		return photos.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		ImageView image = new ImageView(context);
		ImageLoaderUtilV2.instance.setImage(context, image, activity.placeholderBitmap,
				((ShopimagesData) photos.get(position)).getUrl(), 0, 0, 0, 0, false);
		((ViewPager) container).addView(image, 0);
		return image;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each page's key object is the view itself, so a page matches only its own view.
		return view == object;
	}

	@Override
	public void finishUpdate(View container) {}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {}

	/**
	 * Nothing is saved, and restoreState ignores whatever it is given.
	 */
	@Override
	public Parcelable saveState() { return null; }

	@Override
	public void startUpdate(View container) {}
}
