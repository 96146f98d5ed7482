package com.selrovik.pai;

import android.view.View;

/**
 * Click handler that asks the chat screen to load again through loadData(false, false).
 */
class MsgChatLoadClickListener implements View.OnClickListener {

	final MsgChatActivity activity;
	
	MsgChatLoadClickListener(MsgChatActivity activity){
		this.activity = activity;
	}
	
	public void onClick(View paramView) {
		activity.loadData(false, false);
	}

}
