/*
 * Cancel button handler that dismisses the clear-chat dialog without sending any request.
 */
package com.selrovik.pai;

import android.view.View;

class ClearChatCancelListener implements View.OnClickListener{
	
	final ClearChatDialog dialog;
	
	ClearChatCancelListener(ClearChatDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
	
}
