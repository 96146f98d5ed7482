/*
 * Serves a fixed list of views to a ViewPager. instantiateItem attaches the view at the given
 * position and returns it as its own key, isViewFromObject matches by reference, and destroyItem
 * detaches it. The Context argument is not stored. No adapter state is saved or restored.
 */
package com.selrovik.pai.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

public class ViewListPagerAdapter extends android.support.v4.view.PagerAdapter {
    private ArrayList views;

    public ViewListPagerAdapter(Context context, ArrayList views) {
        this.views = views;
    }

    @Override
    public void destroyItem(View view, int position, Object object) {
        ((ViewPager) view).removeView((View) object);
    }

    @Override
    public void finishUpdate(View view) {
    }

    @Override
    public int getCount() {
        return views.size();
    }

    /**
     * A View can have only one parent, so a page must have been removed by destroyItem before it
     * is added here again.
     */
    @Override
    public Object instantiateItem(View view, int position) {
        ((ViewPager) view).addView((View) views.get(position), 0);
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == (View) object;
    }

    @Override
    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void startUpdate(View view) {
    }
}
