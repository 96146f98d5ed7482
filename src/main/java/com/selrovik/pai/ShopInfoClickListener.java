/*
 * Opens the shop page for the shop the pai was taken at.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.view.View;

import com.selrovik.common.util.IntentUtil;

class ShopInfoClickListener implements View.OnClickListener {
	final PaiDetailPageActivityV3 activity;
	
	ShopInfoClickListener(PaiDetailPageActivityV3 activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		// paiDetail keeps ShopId in its video field as a string, so it is parsed back to an int
		// here.
		bundle.putInt("shopId", Integer.parseInt(activity.paiDetail.getVideo()));
		IntentUtil.redirect(activity, ShopInfosActivity.class, false, bundle);
	}
}
