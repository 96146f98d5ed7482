/*
 * Click listener that opens HomeNotMyV3Activity for the ShopDetail captured when it was made.
 */
package com.selrovik.pai.adapter;

import android.os.Bundle;
import android.view.View;

import com.selrovik.common.util.IntentUtil;
import com.selrovik.pai.HomeNotMyV3Activity;
import com.selrovik.pai.data.ShopDetail;

class HomeRedirectListener implements View.OnClickListener {
    final PaiListAdapter adapter;
    final ShopDetail user;

    HomeRedirectListener(PaiListAdapter adapter, ShopDetail user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        // The target gets the shop's name, not an id field, under the key uid.
        bundle.putString("uid", user.getShopName());
        IntentUtil.redirect(adapter.context, HomeNotMyV3Activity.class, false, bundle);
    }
}
