/*
 * Routes each click on the add-shop screen to one AddShopActivity method, chosen by the clicked
 * view's id. One listener instance can serve all these views. The four amenity checkboxes share
 * updateCheckedTips, and each group of five radios shares one selector. Ids not listed fall
 * through the switch and do nothing.
 */
package com.selrovik.pai;

import android.view.View;

class AddShopClickListener implements View.OnClickListener {
    final AddShopActivity activity;

    AddShopClickListener(AddShopActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The id is passed on to the grouped handlers so they can tell, for example, tasteRadio3
        // from tasteRadio1 without needing a separate listener for each view.
        int id = v.getId();
        switch (id) {
            case R.id.rightButton:
                activity.submit();
                break;

            case R.id.areaText:
                activity.loadHotAreas();
                break;

            case R.id.parkingCheck:
            case R.id.wifiCheck:
            case R.id.cardCheck:
            case R.id.deliveryCheck:
                activity.updateCheckedTips(id);
                break;

            case R.id.tasteRadio1:
            case R.id.tasteRadio2:
            case R.id.tasteRadio3:
            case R.id.tasteRadio4:
            case R.id.tasteRadio5:
                activity.selectTaste(id);
                break;

            case R.id.serviceRadio1:
            case R.id.serviceRadio2:
            case R.id.serviceRadio3:
            case R.id.serviceRadio4:
            case R.id.serviceRadio5:
                activity.selectService(id);
                break;

            case R.id.tagsText:
                activity.chooseTags();
                break;

            case R.id.locationButton:
                activity.fillCurrentLocation();
                break;

            case R.id.clearButton:
                activity.clearName();
                break;

            case R.id.clearPhoneButton:
                activity.clearPhone();
                break;
        }
    }
}
