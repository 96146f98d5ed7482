/*
 * Pages through a fixed list of ready-made views. instantiateItem adds the view at the given
 * position to the pager and returns that view as its own key, and destroyItem removes it again.
 * The same View objects are therefore attached and detached as the user swipes. No adapter state
 * is saved or restored.
 */
package com.selrovik.pai.adapter;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

public class SimpleViewPagerAdapter extends android.support.v4.view.PagerAdapter {
    private ArrayList views;

    public SimpleViewPagerAdapter(ArrayList views) {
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
     * A View can have only one parent, so a page has to be removed by destroyItem before it can be
     * added here again.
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
