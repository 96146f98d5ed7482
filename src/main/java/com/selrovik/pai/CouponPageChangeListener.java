/*
 * Keeps the coupon/party tab header in step with swipes on the pager. Page 0 calls
 * switchTab(false), any other page calls switchTab(true), and the scroll callbacks are left empty.
 */
package com.selrovik.pai;

class CouponPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final CouponAndPartyActivity activity;

    CouponPageChangeListener(CouponAndPartyActivity activity) {
        super();
        
        this.activity = activity;
    }

    @Override
	public void onPageSelected(int position) {
        if(position == 0) {
            activity.switchTab(false);
        }
        else {
            activity.switchTab(true);
        }
    }

    @Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
	public void onPageScrollStateChanged(int state) {
    }
}
