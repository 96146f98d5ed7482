/*
 * Send button handler: it hides the keyboard, rejects blank text, then shows a progress dialog and
 * starts the send request with the chat screen's shared params.
 */
package com.selrovik.pai;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.selrovik.common.util.TaskUtil;

class MsgSendClickListener implements View.OnClickListener{

	final MsgChatActivity activity;
	
	MsgSendClickListener(MsgChatActivity activity){
		this.activity = activity;
	}
	
	public void onClick(View paramView) {
		activity.inputMethodManager.hideSoftInputFromWindow(activity.inputText.getWindowToken(), 0);
		// After trimming, text of only spaces counts as empty and is rejected before any dialog or
		// request.
		String messageText = activity.inputText.getText().toString().trim();
		if(messageText.equals("")||messageText == null){
			Toast.makeText(activity,activity.getString(R.string.msg_empty_message),Toast.LENGTH_SHORT).show();
			return;
		}
		
		ProgressDialog pd = ProgressDialog.show(activity, null,
				activity.getString(R.string.processing), true, true);
		
		// These entries are written into the shared params map and stay there for later requests
		// that use it.
		activity.params.put("userid", activity.targetUserId);
		activity.params.put("content", messageText);
		
		TaskUtil.startTask(new MsgSendCallback(this,pd,messageText), activity.sendMessageApi, activity.params);
	}

}
