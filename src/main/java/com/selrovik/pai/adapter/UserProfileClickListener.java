/*
 * Opens HomeNotMyV3Activity for a DouziListAdapter row's user, passing the bean's uid and a "from"
 * value of 1.
 */
package com.selrovik.pai.adapter;

import android.os.Bundle;
import android.view.View;

import com.selrovik.common.util.IntentUtil;
import com.selrovik.pai.HomeNotMyV3Activity;
import com.selrovik.pai.data.DouziBean;

class UserProfileClickListener implements View.OnClickListener{

	final DouziListAdapter adapter;
	final DouziBean bean;

	UserProfileClickListener(DouziListAdapter adapter,DouziBean bean){
		this.adapter = adapter;
		this.bean = bean;
	}
	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putString("uid", bean.getUid());
		// This "from" extra is what sets it apart from DouziItemClickListener, which sends only
		// the uid.
		bundle.putInt("from", 1);
		IntentUtil.redirect(adapter.context, HomeNotMyV3Activity.class, false, bundle);
	}
}
