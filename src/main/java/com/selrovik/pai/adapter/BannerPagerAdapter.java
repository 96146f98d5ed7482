/*
 * Pages through a list of ready-made Views, one per page, with a title taken from a parallel list
 * at the same index. Each page's View is both added to the ViewPager and returned as its key, so
 * destroyItem and isViewFromObject work on that View itself.
 */
package com.selrovik.pai.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

public class BannerPagerAdapter extends PagerAdapter {

	private ArrayList images;
	private ArrayList titles;
	
	public BannerPagerAdapter(Context context, ArrayList images, ArrayList titles) {
		this.images = images;
		this.titles = titles;
	}
	
	@Override
	public Parcelable saveState() {
		// No pager state is saved, so restoreState has nothing to read back.
		return null;
	}
	
	@Override
	public Object instantiateItem(View x, int y) {
		((ViewPager) x).addView((View) this.images.get(y), 0);
		return this.images.get(y);
	}
	
	@Override
	public void restoreState(Parcelable x, ClassLoader y) {
	}
	
	@Override
	public void startUpdate(View x) {
	}
	
	@Override
	public void destroyItem(View x, int y, Object z) {
		((ViewPager) x).removeView((View) z);
	}
	
	@Override
	public boolean isViewFromObject(View x, Object y) {
		return (x == ((View) y));
	}
	
	@Override
	public int getCount() {
		return this.images.size();
	}
	
	@Override
	public CharSequence getPageTitle(int pos) {
		return (CharSequence) this.titles.get(pos);
	}
	
	@Override
	public void finishUpdate(View x) {
	}
	
}
