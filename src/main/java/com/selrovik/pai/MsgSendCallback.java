/*
 * Handles the reply to sending a chat message. On status 200 it clears the input box and appends a
 * local message bean built from the user's avatar, the sent text and the activity's userId, so the
 * message shows without reloading. After either outcome the progress dialog is dismissed and a
 * scroll to the end is posted.
 */
package com.selrovik.pai;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.pai.data.MsgInnerBean;

import org.json.JSONException;
import org.json.JSONObject;

class MsgSendCallback extends HttpRequestTask{
	
	final MsgSendClickListener owner;
	final ProgressDialog dialog;
	final String content;
	
	MsgSendCallback(MsgSendClickListener owner,ProgressDialog dialog,String content){
		this.owner = owner;
		this.dialog = dialog;
		this.content = content;
	}

	@Override
	public void start() {
		
	}

	@Override
	public void success(Object param) {
		JsonResponse result = new JsonResponse();
		result.parseResponse(param);
		int i = result.getStatus();
		JSONObject json = result.getResult();
		try {
			if(200 == i) {
				owner.activity.inputText.setText("");
				owner.activity.messageBean = new MsgInnerBean();
				owner.activity.messageBean.setTitle(PaiApp.userConfig.getUserAvatar());
				owner.activity.messageBean.setSubtitle(content);
				owner.activity.messageBean.setFooter("刚刚");
				owner.activity.messageBean.setLink(owner.activity.userId);				
				owner.activity.messages.add(owner.activity.messageBean);
				// The first message attaches the adapter to the list view and later ones only
				// notify it; for example, size 1 after the add calls setAdapter.
				if(owner.activity.messages.size()>1){
					owner.activity.adapter.notifyDataSetChanged();
				}else{
					owner.activity.listView.setAdapter(owner.activity.adapter);
				}
				owner.activity.chatLayoutHelper.showContent();
			} else {
				Toast.makeText(owner.activity, json.getString("errormsg"), Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			Toast.makeText(owner.activity, R.string.network_error, Toast.LENGTH_SHORT).show();
		}
		dialog.dismiss();
		// Posted to the list view so the scroll runs on a later UI pass, after the list has taken
		// the change.
		owner.activity.listView.post(new MsgScrollRunnable(this));
	}

	@Override
	public void failed() {
		dialog.dismiss();
		Toast.makeText(owner.activity.getBaseContext(), R.string.network_error, Toast.LENGTH_SHORT).show();
	}
	
}
