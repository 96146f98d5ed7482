/*
 * Handles the chat button. With an empty login token it opens LoginActivity. Otherwise it opens
 * MsgChatActivity with the user's getAvatar value as "userid", getPhone as "username", the string
 * "1" as "from" and flag_clean set to true.
 */
package com.selrovik.pai.adapter;

import android.os.Bundle;
import android.view.View;

import com.selrovik.common.util.IntentUtil;
import com.selrovik.pai.LoginActivity;
import com.selrovik.pai.MsgChatActivity;
import com.selrovik.pai.PaiApp;
import com.selrovik.pai.data.UserBean;

//chat button
class UserChatClickListener implements View.OnClickListener{

	final UserAdapter adapter;
	final UserBean user;
	UserChatClickListener(UserAdapter adapter, UserBean user)
	{
		this.adapter = adapter;
		this.user = user;
	}
	
	@Override
	public void onClick(View v) {
		String loginToken = PaiApp.userConfig.getLoginToken();//未登录时为空

        if (loginToken.equals("")) {
            IntentUtil.redirect(adapter.context, LoginActivity.class,false,null);
        }else {
            Bundle bundle = new Bundle();
            bundle.putString("userid", user.getAvatar());
            bundle.putString("from", "1");
            bundle.putString("username", user.getPhone());
            bundle.putBoolean("flag_clean", true);
            IntentUtil.redirect(adapter.context, MsgChatActivity.class,false,bundle);
        }
	}
}
