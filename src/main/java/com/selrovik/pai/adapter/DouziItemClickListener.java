/*
 * Opens HomeNotMyV3Activity for the bean's user when a grid cell is tapped, passing only the
 * bean's uid as the "uid" extra.
 */
package com.selrovik.pai.adapter;

import android.os.Bundle;
import android.view.View;

import com.selrovik.common.util.IntentUtil;
import com.selrovik.pai.HomeNotMyV3Activity;
import com.selrovik.pai.data.DouziBean;

class DouziItemClickListener implements View.OnClickListener{
	final DouziGridAdapter adapter;
	final DouziBean bean;
	DouziItemClickListener(DouziGridAdapter adapter,DouziBean bean){
		this.adapter = adapter;
		this.bean = bean;
	}
	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putString("uid", bean.getUid());
		// Uses the adapter's context as the starting point for the redirect, so the new screen
		// opens from whatever context the adapter was built with.
		IntentUtil.redirect(adapter.context, HomeNotMyV3Activity.class, false,bundle);
	}
	
}
