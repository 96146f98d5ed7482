/*
 * Handles the reply to a like request for the pai in the detail activity. The loading indicator
 * stops on both success and failure; on status 200 the like state and count in paiDetail are
 * updated, a success toast is shown and updateLikeState redraws the controls, otherwise the
 * server's errormsg is toasted.
 */
package com.selrovik.pai;

import android.widget.Toast;

import com.selrovik.common.log.Logger;
import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;

import org.json.JSONException;
import org.json.JSONObject;

class LikeCallback extends HttpRequestTask {

	final PaiDetailPageActivityV3 activity;
	/**
	 * The liked flag the pai had when the request was sent, as passed by PraiseClickListener.
	 */
	final boolean liked;
	
	LikeCallback(PaiDetailPageActivityV3 activity, boolean liked)
	{
		super();
		this.activity = activity;
		this.liked = liked;
	}
	
	@Override
	public void failed() {
		super.failed();
		activity.statusHelper.stopLoading();
	}

	@Override
	public void success(Object content) {
		activity.statusHelper.stopLoading();
		JsonResponse response = new JsonResponse();
		response.parseResponse(content);
		Logger.log("xiajia", "getPaiInfo response = " + content.toString());
		try {
			int status=response.getStatus();            
            JSONObject jobj = response.getResult();
			if(status == 200)//获取成功
			{
				// paiDetail keeps the liked flag in enabled, now !liked (true), and the like count in sort.
				activity.paiDetail.setEnabled(!liked);
				activity.paiDetail.setSort(activity.paiDetail.getSort() + 1);
				
				Toast toast = Toast.makeText(activity, activity.getString(R.string.add_like_success), Toast.LENGTH_SHORT);
				toast.show();
				
				activity.updateLikeState();
			} else {
				//处理错误
				String errMsg = jobj.getString("errormsg");
				Toast toast = Toast.makeText(activity, errMsg, Toast.LENGTH_SHORT);
				toast.show();
				
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
