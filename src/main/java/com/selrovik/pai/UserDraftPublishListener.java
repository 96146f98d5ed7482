/*
 * Receives publish progress and state updates for drafts and passes them to the draft screen:
 * progress and pull-mode changes go to the UI thread as runnables, the adapter's current item
 * state is updated, the next publish starts when allowed, and the drafts are cleared once none
 * remain.
 */
package com.selrovik.pai;

import com.selrovik.common.log.Logger;
import com.selrovik.pai.publish.PublishStateListener;

class UserDraftPublishListener implements PublishStateListener {

	UserDraftPublishListener(UserDraftActivity userdraftactivity)
	{
		super();
		activity = userdraftactivity;
	}

	@Override
	public void onProgressChanged(int i)
	{
		Logger.log("devuser", (new StringBuilder()).append("userDrafte onProgressUpdate = ").append(i).toString());
		activity.runOnUiThread(new DraftAdapterUpdateRunnable(this, i));
	}
	@Override
	public void onStateChanged(int i) {
		Logger.log("devuser", (new StringBuilder()).append("userDrafte returnPublishState result = ").append(i).toString());
		activity.runOnUiThread(new DraftPullModeRunnable(this));
		// Unlike the runnable above, which runOnUiThread queues unless already on the UI thread,
		// this call runs on whichever thread reports the state.
		activity.adapter.updateCurrentItemState(i);
		// publish the next draft unless stopped, busy or the last one failed
		if (!(activity.stopped || activity.operating || i == -1)) {
			Logger.log("devuser", "thread start");
			activity.uploader.startPublishThread();
		}
		if (activity.drafts.size() == 0) {
			activity.clearDrafts();
		}
	}

	final UserDraftActivity activity;
}
