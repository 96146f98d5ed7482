/*
 * Routes clicks from the index header views by view id: the city image and the city label both
 * open the city picker, while the city list and the portrait image both open keyword search.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.view.View;

import com.selrovik.common.util.IntentUtil;

class IndexButtonClickListener implements View.OnClickListener {
    IndexButtonClickListener(IndexActivity aa) {
        activity=aa;
    }
    IndexActivity activity;
    @Override
    public void onClick(View v) {
        // Ids without a case, including any other view this listener is attached to, fall through
        // to default and do nothing.
        switch (v.getId()) {
            case R.id.index_city_img:
            case R.id.index_city:
                activity.openChangeCity();
                break;
            case R.id.index_city_list:
            case R.id.index_city_img_portrit:
                // No extras Bundle is passed to the search screen; the false and null arguments go
                // to IntentUtil.redirect as given.
                IntentUtil.redirect(activity, SearchForKeywordActivity.class, false, null);
                break;
            case R.id.index_city_img_tuhao:
                Bundle b = new Bundle();
                b.putInt("lat", (int) (Double.parseDouble(PaiApp.userConfig.getLatitude()) * 1E6));
                b.putInt("lng", (int) (Double.parseDouble(PaiApp.userConfig.getLongitude()) * 1E6));
                break;

            default:
                break;
        }
    }
}
