/*
 * Opens the profile of a message's user when the avatar is clicked. It sends "uid" as the user id
 * string and "from" as 1, which the other profile-opening listeners here do not set.
 */
package com.selrovik.pai.adapter;

import android.os.Bundle;
import android.view.View;

import com.selrovik.common.util.IntentUtil;
import com.selrovik.pai.HomeNotMyV3Activity;
import com.selrovik.pai.data.MessageBean;

class MessageUserClickListener implements View.OnClickListener {
	final MessageBean bean;
	final MessageBeanAdapter adapter;	
	
	MessageUserClickListener(MessageBeanAdapter adapter, MessageBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}
	@Override
	public void onClick(View v) {
		Bundle args = new Bundle();
		args.putString("uid", "" + bean.getUserId());
		args.putInt("from", 1);
		IntentUtil.redirect(adapter.context, HomeNotMyV3Activity.class, false, args);
	}
}
