package com.selrovik.pai;

class CouponPageChangeListener implements android.support.v4.view.bn {
    final CouponAndPartyActivity activity;

    CouponPageChangeListener(CouponAndPartyActivity activity) {
        super();
        
        this.activity = activity;
    }

    /**
     * Only position 0 selects false; every other position, including any added later, selects
     * true.
     */
    @Override
	public void a(int position) {
        if(position == 0) {
            activity.switchTab(false);
        }
        else {
            activity.switchTab(true);
        }
    }

    @Override
	public void a(int position, float offset, int offsetPixels) {
    }

    @Override
	public void b(int state) {
    }
}
