/*
 * Confirm handler of the clear-chat dialog: it starts the clear-message request with the chat
 * screen's shared params map, then dismisses the dialog at once, while ClearChatCallback handles
 * the reply later.
 */
package com.selrovik.pai;

import android.view.View;

import com.selrovik.common.util.TaskUtil;

class ClearChatConfirmListener implements View.OnClickListener{
	
	final ClearChatDialog owner;
	
	ClearChatConfirmListener(ClearChatDialog owner){
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		//清除聊天记录
		TaskUtil.startTask(new ClearChatCallback(this), owner.owner.activity.clearMessageApi, owner.owner.activity.params);
		owner.dismiss();
	}
	
}
