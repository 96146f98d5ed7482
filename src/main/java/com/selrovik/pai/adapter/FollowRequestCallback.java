/*
 * Handles the reply to a follow or unfollow request made from a DouziListAdapter row. On status
 * 200 it toasts, swaps the button background, flips the bean's followed flag, moves the
 * StatCounter app counter up or down and counts an event for the uid. Any other status shows the
 * server's "errormsg".
 */
package com.selrovik.pai.adapter;

import android.widget.ImageView;
import android.widget.Toast;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.pai.R;
import com.selrovik.pai.data.DouziBean;
import com.selrovik.pai.util.StatCounter;

import org.json.JSONException;
import org.json.JSONObject;

class FollowRequestCallback extends HttpRequestTask{

	final DouziListAdapter adapter;
	final boolean follow;
	final ImageView button;
	final DouziBean bean;
	final String uid;
	
	FollowRequestCallback(DouziListAdapter adapter,boolean follow,ImageView button,DouziBean bean,String uid){
		this.adapter = adapter;
		this.follow = follow;
		this.button = button;
		this.bean = bean;
		this.uid = uid;
	}
	/**
	 * Nothing is shown while the request starts.
	 */
	@Override
	public void start() {
	}
	@Override
	public void success(Object result) {
		// The JsonResponse splits the raw result into a status code and a result object.
		JsonResponse parser = new JsonResponse();
		parser.parseResponse(result);
		int status = parser.getStatus();
		JSONObject jsonobject = parser.getResult();
		try{
			if(status == 200){
				if(follow){
					Toast.makeText(adapter.context, "关注成功", Toast.LENGTH_SHORT).show();
					button.setBackgroundResource(R.drawable.in_follow_btn);
					bean.setFollowed(true);
					StatCounter.getInstance().incrementAppCounter();
				}else{
					Toast.makeText(adapter.context, "取消关注成功", Toast.LENGTH_SHORT).show();
					button.setBackgroundResource(R.drawable.no_follow_btn);
					bean.setFollowed(false);
					StatCounter.getInstance().decrementAppCounter();
				}
				// Runs after both a follow and an unfollow, with the uid passed in.
				StatCounter.getInstance().countEvent(uid);
			}else{
				// JSONObject.getString throws JSONException when "errormsg" is missing, and that
				// case ends in the network-error toast below.
				Toast.makeText(adapter.context, jsonobject.getString("errormsg"), Toast.LENGTH_SHORT).show();
			}
		}catch (JSONException jsonexception) {
			Toast.makeText(adapter.context, adapter.context.getString(R.string.hasof_notify_network_error), Toast.LENGTH_SHORT).show();
			jsonexception.printStackTrace();
		}
	}
	/**
	 * A failed request does nothing, so the button and bean keep their previous state.
	 */
	@Override
	public void failed() {
	}

}
