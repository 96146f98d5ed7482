/*
 * Opens HomeNotMyV3Activity for the message's sender, passing getLink as "uid" and the integer 1
 * as "from".
 */
package com.selrovik.pai.adapter;

import android.os.Bundle;
import android.view.View;

import com.selrovik.common.util.IntentUtil;
import com.selrovik.pai.HomeNotMyV3Activity;
import com.selrovik.pai.data.MsgInnerBean;

class MsgUserClickListener implements View.OnClickListener{

	final MsgListAdapter adapter;
	final MsgInnerBean message;
	MsgUserClickListener(MsgListAdapter adapter, MsgInnerBean message)
	{
		this.adapter = adapter;
		this.message = message;
	}
	
	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putString("uid", message.getLink());
		bundle.putInt("from", 1);
		IntentUtil.redirect(adapter.context, HomeNotMyV3Activity.class, false, bundle);
	}
}
