/*
 * Pages through a caller-owned list of ready-made views. instantiateItem adds the view at that
 * position to the pager and returns the view itself as the page key. isViewFromObject matches by
 * identity, and destroyItem removes the view again. No page state is saved or restored.
 */
package com.selrovik.pai.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

public class ContextViewPagerAdapter extends PagerAdapter {
	private ArrayList views;

	public ContextViewPagerAdapter(Context context,ArrayList views){
		this.views=views;
	}
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public void finishUpdate(View container) {}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) views.get(position), 0);
		return views.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == ((View) object);
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {}

	@Override
	public Parcelable saveState() { return null; }

	@Override
	public void startUpdate(View container) {}

	/** Tells the pager that the list of views changed. */
	public void refreshViews() {
		// getCount reads the shared list, so the pager sees changes to that list after this call.
		notifyDataSetChanged();
	}
}
