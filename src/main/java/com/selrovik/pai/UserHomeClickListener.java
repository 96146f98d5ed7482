/*
 * Opens the home page of the pai's author.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.view.View;

import com.selrovik.common.util.IntentUtil;

class UserHomeClickListener implements View.OnClickListener {
	final PaiDetailPageActivityV3 activity;
	
	UserHomeClickListener(PaiDetailPageActivityV3 activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		// paiDetail keeps the author's UserId in its summary field, set by PaiInfoCallback; from
		// is 1 as in the other profile links.
		bundle.putString("uid", activity.paiDetail.getSummary());
		bundle.putInt("from", 1);
		IntentUtil.redirect(activity, HomeNotMyV3Activity.class, false,bundle);	
	}
}
