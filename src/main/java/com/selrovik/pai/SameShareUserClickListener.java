/*
 * Opens the home page of the user behind the same-share entry shown on the pai detail.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.view.View;

import com.selrovik.common.util.IntentUtil;
import com.selrovik.pai.data.ShopDetail;

class SameShareUserClickListener implements View.OnClickListener {

	final PaiDetailPageActivityV3 activity;
	final ShopDetail sameShare;
	
	SameShareUserClickListener(PaiDetailPageActivityV3 activity, final ShopDetail sameShare) {
		this.activity = activity;
		this.sameShare = sameShare;
	}
	
	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		// The ShopDetail's shopName field holds the SameShare UserId, as filled in by
		// PaiInfoCallback.
		bundle.putString("uid", sameShare.getShopName());
		bundle.putInt("from", 1);
		IntentUtil.redirect(activity, HomeNotMyV3Activity.class, false,bundle);	
	}
	
}
