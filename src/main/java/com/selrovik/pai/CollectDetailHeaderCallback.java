/*
 * Handles a request outcome exactly like the follow callback: success forwards the raw result to
 * CollectDetailActivity.onFollowResponse, and failure toasts a system error.
 */
package com.selrovik.pai;

import android.widget.Toast;

import com.selrovik.common.http.HttpRequestTask;

class CollectDetailHeaderCallback extends HttpRequestTask
{
	final CollectDetailActivity activity;

	CollectDetailHeaderCallback(CollectDetailActivity activity) {
		this.activity = activity;
	}

	public void failed()
	{
		Toast.makeText(activity.getBaseContext(), R.string.system_error, Toast.LENGTH_SHORT).show();
		// Re-enables followLayout so follow can be tried again.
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
