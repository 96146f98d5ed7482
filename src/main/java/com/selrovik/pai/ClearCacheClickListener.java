/*
 * Confirming in the clear-cache dialog closes the dialog first, then starts a new CacheClearTask
 * on the picture cache directory. The task gets the settings screen as its context.
 */
package com.selrovik.pai;

import android.view.View;

import com.selrovik.pai.config.PathConfig;
import com.selrovik.pai.publish.CacheClearTask;
import com.selrovik.widget.ListDialog;

/**
 * Confirms clearing the cache: closes the dialog and deletes the cached pictures.
 */
class ClearCacheClickListener implements View.OnClickListener {
	final MessageSettingActivity activity;
	final ListDialog dialog;

	ClearCacheClickListener(MessageSettingActivity activity, ListDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		dialog.dismiss();
		CacheClearTask task = new CacheClearTask();
		task.setContext(activity);
		task.execute(PathConfig.haopaiDir);
	}
}
