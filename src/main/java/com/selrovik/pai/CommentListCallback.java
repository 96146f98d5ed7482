/*
 * Loads a page of comments into CommentShopActivity's comments list, clearing the list first when
 * reset is set. On success it sets total and offset, picks the pull-to-refresh mode, shows or
 * hides the empty state, and may open the input panel. Errors show a toast when comments are
 * already shown and fill the error view otherwise. loadingLayout is made clickable only in the
 * error states.
 */
package com.selrovik.pai;

import android.widget.Toast;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase.Mode;
import com.selrovik.pai.data.CommentBean;

import org.json.JSONArray;
import org.json.JSONObject;

class CommentListCallback extends HttpRequestTask {

	final CommentShopActivity activity;
	/**
	 * When true, existing comments are cleared before the new page is appended.
	 */
	final boolean reset;

	CommentListCallback(CommentShopActivity activity,boolean reset) {
		this.activity = activity;
		this.reset = reset;
	}

	public void failed() {
		activity.commentList.onRefreshComplete();
		if (activity.comments.size() > 0) {
			activity.loadingHelper.hide();
			Toast.makeText(activity, activity.getString(R.string.system_error), Toast.LENGTH_SHORT).show();
		} else {
			activity.loadingHelper.showError(activity.getString(R.string.system_error));
		}
		activity.loadingLayout.setClickable(true);
	}

	public void success(Object result){
		try {
			JsonResponse response = new JsonResponse();
			response.parseResponse(result);
			int statud = response.getStatus();
			JSONObject jsobject = response.getResult();
			if (statud == 200) {
				if(reset){
					activity.comments.clear();
				}
				// count is the server's total, compared below with offset.
				activity.total = jsobject.getInt("count");
				JSONArray jsarray = jsobject.getJSONArray("list");
				int len = jsarray.length();
				JSONObject item;
				for (int i = 0; i < len; i++) {
					item = (JSONObject) jsarray.get(i);
					CommentBean comment = new CommentBean();
					comment.setId(Integer.toString(item.getInt("Id")));
					comment.setRoot(item.getBoolean("IsRoot"));
					comment.setComment(item.getString("Comment"));
					comment.setPubTime(item.getString("PubTime"));
					comment.setAvatar(item.getString("Avatar"));
					comment.setUserName(item.getString("UserName"));
					comment.setUserId(Integer.toString(item.getInt("UserId")));
					activity.comments.add(comment);
				}
				activity.adapter.notifyDataSetChanged();
				// offset equals the number of comments held, so the next page starts after them;
				// 20 held out of a total of 20 switches to PULL_FROM_START.
				activity.offset = activity.comments.size();
				activity.commentList.onRefreshComplete();
				if(activity.offset >= activity.total){
	    			activity.commentList.setMode(Mode.PULL_FROM_START);
	    		}else{
	    			activity.commentList.setMode(Mode.BOTH);
	    		}
				if (activity.comments.size() > 0) {
					activity.loadingHelper.hide();
				}else{
					activity.loadingHelper.showEmpty(activity.getString(R.string.empty_hint_now_has_no_comment));
				}
				activity.loadingLayout.setClickable(false);
				
				// Setting isSubmitting first stops a repeat load from reopening the input while
				// the flag stays true.
				if (activity.showInputUi && !activity.isSubmitting) {
					activity.isSubmitting = true;
					activity.showInput(activity.hintText);
				}
			} else {
				String errormsg = jsobject.getString("errormsg");
				activity.commentList.onRefreshComplete();
				if (activity.comments.size() > 0) {
					activity.loadingHelper.hide();
					Toast.makeText(activity, errormsg, Toast.LENGTH_SHORT).show();
				} else {
					activity.loadingHelper.showError(errormsg);
				}
				activity.loadingLayout.setClickable(true);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			failed();
		}
	}
	
}
