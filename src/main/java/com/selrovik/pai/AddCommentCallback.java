/*
 * Handles the server reply to a comment submission from the pai detail activity. On status 200 it
 * shows a success toast chosen by the comment type, closes the input and reloads the comments;
 * otherwise it toasts the server's errormsg. The submit layout is made clickable again in failed()
 * and at the end of every success path, including a JSONException.
 */
package com.selrovik.pai;

import android.widget.Toast;

import com.selrovik.common.log.Logger;
import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;

import org.json.JSONException;
import org.json.JSONObject;

class AddCommentCallback extends HttpRequestTask {
	final PaiDetailPageActivityV3 activity;
	final String commentType;
	
	AddCommentCallback(PaiDetailPageActivityV3 activity, String type) {
		super();
		this.activity = activity;
		this.commentType = type;
	}

	@Override
	public void failed() {
		super.failed();
		activity.submitCommentLayout.setClickable(true);
	}

	@Override
	public void success(Object content) {
		JsonResponse response = new JsonResponse();
		response.parseResponse(content);
		Logger.log("xiajia", "addComment response = " + content.toString());
		try {
			int status=response.getStatus();            
			JSONObject jobj = response.getResult();
			if(status == 200)//获取成功
			{
				// Type "0" gets the first success text; any other type string gets the second.
				if(commentType.equals("0"))
				{
					Toast toast = Toast.makeText(activity, activity.getString(R.string.publish_comment_success), Toast.LENGTH_SHORT);
					toast.show();
				}
				else
				{
					Toast toast = Toast.makeText(activity, activity.getString(R.string.publish_comment_success2), Toast.LENGTH_SHORT);
					toast.show();
				}
				activity.hideCommentInput();
				activity.resetComments();
			}
			else {
				//处理错误
				String errMsg = jobj.getString("errormsg");
				Toast toast = Toast.makeText(activity, errMsg, Toast.LENGTH_SHORT);
				toast.show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		activity.submitCommentLayout.setClickable(true);
	}
}
