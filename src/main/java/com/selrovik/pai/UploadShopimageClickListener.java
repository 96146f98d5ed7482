/*
 * Routes taps on the image upload screen by view id: the three tab labels select a tab and the
 * all-tab label runs detectRotation; other ids are ignored.
 */
package com.selrovik.pai;

import android.view.View;

class UploadShopimageClickListener implements android.view.View.OnClickListener {

    UploadShopimageClickListener(UploadShopimageActivity uploadshopimageactivity)
    {
        super();
        activity = uploadshopimageactivity;
    }

    @Override
    public void onClick(View view)
    {
        switch(view.getId())
        {
        default:
            return;

        case R.id.shop_tab_1_text: 
            activity.selectTab(1);
            return;

        case R.id.shop_tab_2_text: 
            activity.selectTab(2);
            return;

        case R.id.shop_tab_3_text: 
            // The third tab selects index 0, while the first two select 1 and 2.
            activity.selectTab(0);
            return;

        case R.id.shop_tab_all_text: 
            activity.detectRotation();
            break;
        }
    }

    final UploadShopimageActivity activity;
}
