/*
 * Routes a follow request's outcome back to CollectDetailActivity: success hands the raw result to
 * onFollowResponse, and failure toasts a system error.
 */
package com.selrovik.pai;

import android.widget.Toast;

import com.selrovik.common.http.HttpRequestTask;

class CollectDetailFollowCallback extends HttpRequestTask
{
	final CollectDetailActivity activity;

	CollectDetailFollowCallback(CollectDetailActivity activity) {
		this.activity = activity;
	}

	public void failed()
	{
		Toast.makeText(activity.getBaseContext(), R.string.system_error, Toast.LENGTH_SHORT).show();
		// Lets the user tap follow again after the failed request.
		activity.followLayout.setEnabled(true);
	}

	public void start()
	{
		
	}

	public void success(Object result)
	{
		activity.onFollowResponse(result);
	}
}
