/*
 * Callback for the collection screen's data request, acting on whichever of the list view or grid
 * view listMode selects. Failure shows a connection error, ends the pull animation, re-enables
 * both pull directions and clears activity.loading. Success stops the loading view, re-enables
 * both directions and passes the reply to handleResponse.
 */
package com.selrovik.pai;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase.Mode;

class CollectLoadCallback extends HttpRequestTask {

	final CollectActivity activity;

	CollectLoadCallback(CollectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void start() {
	}

	@Override
	public void failed() {
		activity.statusHelper.showError(activity.getString(R.string.connectionLost));
		if (activity.listMode) {
			activity.listView.onRefreshComplete();
			activity.listView.setMode(Mode.BOTH);
		} else {
			activity.gridView.onRefreshComplete();
			activity.gridView.setMode(Mode.BOTH);
		}
		activity.loading = false;
	}

	@Override
	public void success(Object response) {
		activity.statusHelper.stopLoading();
		if (activity.listMode) {
			activity.listView.setMode(Mode.BOTH);
		} else {
			activity.gridView.setMode(Mode.BOTH);
		}
		activity.handleResponse(response);
	}

}
