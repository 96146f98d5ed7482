package com.selrovik.pai;

import android.view.View;

/**
 * Menu click handler that opens the clear-chat dialog, passing itself so the dialog's listeners
 * can reach the chat screen.
 */
class MsgMenuClickListener implements View.OnClickListener{

	final MsgChatActivity activity;
	
	MsgMenuClickListener(MsgChatActivity activity){
		this.activity = activity;
	}
	
	public void onClick(View paramView) {
		ClearChatDialog dialog = new ClearChatDialog(this, activity);
		dialog.show();
	}

}
