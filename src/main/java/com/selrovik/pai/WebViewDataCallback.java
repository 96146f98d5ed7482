/*
 * Applies the topic detail reply to the web view screen. On status 200 it stores the topic url,
 * title, shop name and shop id, turns sharing on, and then refreshes the views and sets up the web
 * view. A non-200 reply shows errormsg and a JSON error shows the generic message. Each error path
 * installs a retry listener on loadingLayout that calls loadTopicDetail again.
 */
package com.selrovik.pai;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;

import org.json.JSONException;
import org.json.JSONObject;

class WebViewDataCallback extends HttpRequestTask {
	final WebViewActivity activity;
	
	WebViewDataCallback(WebViewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void failed() {
		super.failed();
	}
	
	@Override
	public void success(Object result) {
		super.success(result);
		
		JsonResponse resp = new JsonResponse();
		resp.parseResponse(result);
		
		int status = resp.getStatus();
		
		try {
			JSONObject resultObj = resp.getResult();
			if(status == 200) {
				// All four fields are set before refreshViews and setupWebView run, so both see
				// the new topic.
				this.activity.url = resultObj.getString("TopicUrl");
				this.activity.title = resultObj.getString("Title");
				this.activity.shopName = resultObj.getString("ShopName");
				this.activity.shopId = resultObj.getString("ShopId");
				
				this.activity.hasShare = true;
				this.activity.refreshViews();
				this.activity.setupWebView();
			} else {
				// Non-200 replies carry their message under errormsg.
				String errMessage = resultObj.getString("errormsg"); //ERROR MESAAGE
				this.activity.progressHelper.showError(errMessage);
				this.activity.loadingLayout.setOnClickListener(new WebViewRetryClickListener(this));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			this.activity.progressHelper.showError(this.activity.getString(R.string.msg_ajax_error));
			this.activity.loadingLayout.setOnClickListener(new WebViewErrorRetryClickListener(this));
		}
		
	}
	
}
