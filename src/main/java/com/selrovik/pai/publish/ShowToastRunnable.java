/*
 * Shows the cache-cleared string as a toast through the context held by the given CacheClearTask.
 */
package com.selrovik.pai.publish;

import android.widget.Toast;

import com.selrovik.pai.R;

class ShowToastRunnable implements Runnable {
	ShowToastRunnable(CacheClearTask task) {
		this.task = task;
	}

	final CacheClearTask task;

	@Override
	public void run() {
		Toast.makeText(task.context,
				task.context.getString(R.string.clear_cache_success), 2000)
				.show();

	}
}
