/*
 * Handles the server reply to the clear-chat request. On status 200 it empties the chat screen's
 * message list and shows the empty state, and on any other status it shows the server's errormsg
 * text.
 */
package com.selrovik.pai;

import android.view.View;
import android.widget.Toast;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;

import org.json.JSONException;

class ClearChatCallback extends HttpRequestTask{

	final ClearChatConfirmListener owner;
	
	ClearChatCallback(ClearChatConfirmListener owner){
		this.owner = owner;
	}
	
	@Override
	public void start() {
				
	}

	@Override
	public void success(Object param) {
		JsonResponse result = new JsonResponse();
		result.parseResponse(param);
		int status = result.getStatus();
		if(200 == status) {
			// The chat activity is reached through the confirm listener, the dialog and the menu
			// listener; the adapter is notified so the view matches the emptied list.
			owner.owner.owner.activity.messages.clear();
			owner.owner.owner.activity.adapter.notifyDataSetChanged();
			owner.owner.owner.activity.actionButton.setVisibility(View.GONE);			
			PaiApp.getInstance().setLoggedIn(true);
			owner.owner.owner.activity.chatLayoutHelper.showEmpty(owner.owner.owner.activity.getString(R.string.msg_chat_empty));
		} else {
			try {
				Toast.makeText(owner.owner.owner.activity, result.getResult().getString("errormsg"), Toast.LENGTH_SHORT).show();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void failed() {
		// A transport failure only shows a toast and leaves the message list as it was.
		Toast.makeText(owner.owner.owner.activity.getBaseContext(), R.string.network_error, Toast.LENGTH_SHORT).show();
	}

}
