/*
 * Implements the ViewPager page-change interface for the day-shop food pager with all three
 * callbacks empty, so selecting and scrolling pages trigger nothing here.
 */
package com.selrovik.pai;

class DayShopFoodPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final DayShopFoodActivity activity;

    DayShopFoodPageChangeListener(DayShopFoodActivity activity) {
        super();
        
        this.activity = activity;
    }

    @Override
	public void onPageSelected(int currentPage) {
    }

    @Override
	public void onPageScrolled(int currentPage, float offset, int offsetPixels) {
    }

    @Override
	public void onPageScrollStateChanged(int state) {
    }
}
