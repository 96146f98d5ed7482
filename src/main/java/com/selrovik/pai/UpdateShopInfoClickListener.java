/*
 * Routes clicks on the shop info form to the activity by view id: the area spinner, the clear and
 * fill buttons, the tag chooser, the submit button, and three groups of checkboxes and radio
 * buttons. Ids not listed are ignored.
 */
package com.selrovik.pai;

import android.view.View;

class UpdateShopInfoClickListener implements android.view.View.OnClickListener {

    UpdateShopInfoClickListener(UpdateShopInfoActivity updateshopinfoactivity)
    {
        super();
        activity = updateshopinfoactivity;
    }

    @Override
    public void onClick(View view)
    {
        // Each case either returns or breaks, and both leave the method, so no case falls into the
        // next.
        switch(view.getId())
        {
        default:
            return;

        case R.id.shop_area_spinner: 
            activity.showAreaList();
            return;

        case R.id.shop_address_area_clear: 
            activity.clearName();
            return;

        case R.id.shop_address_locate_clear: 
            activity.fillAddress();
            return;

        case R.id.shop_phone_clear: 
            activity.clearPhone();
            return;

        case R.id.shop_tag: 
            activity.chooseTags();
            return;

        case R.id.right: 
            activity.submit();
            break;
            
        case R.id.shop_skin1_checkbox:
        case R.id.shop_skin2_checkbox:
        case R.id.shop_skin3_checkbox:
        case R.id.shop_skin4_checkbox:
            // The four skin checkboxes share one handler that learns from the id which one was
            // clicked; the taste and service radio groups below work the same way.
            activity.collectTips(view.getId());
            break;
            
        case R.id.shop_taste1_radio:
        case R.id.shop_taste2_radio:
        case R.id.shop_taste3_radio:
        case R.id.shop_taste4_radio:
        case R.id.shop_taste5_radio:
            activity.selectTaste(view.getId());
            break;
        case R.id.shop_service1_radio:
        case R.id.shop_service2_radio:
        case R.id.shop_service3_radio:
        case R.id.shop_service4_radio:
        case R.id.shop_service5_radio:
            activity.selectService(view.getId());
            break;
        }
    }

    final UpdateShopInfoActivity activity;
}
