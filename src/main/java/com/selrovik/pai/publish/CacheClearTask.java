/*
 * Deletes the plain files directly inside a directory off the main thread. It then asks the
 * Activity passed to setContext to show a cache-cleared toast.
 */
package com.selrovik.pai.publish;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import java.io.File;

public class CacheClearTask extends AsyncTask<String, Void, Integer> {
	Context context;

	@Override
	protected Integer doInBackground(String... args) {
		String path = args[0];
		if (path == null) {
			return 0;
		}
		File dir = new File(path);
		if (!dir.exists()) {
			return 0;
		} else {
			File[] files = dir.listFiles();
			for (File file : files) {
				if (file.isFile()) {
					file.delete();
				}
			}
			return 1;
		}
	}

	@Override
	protected void onProgressUpdate(Void... progress) {
		super.onProgressUpdate(progress);
	}

	public void setContext(Context context) {
		this.context = context;
	}

	@Override
	protected void onPostExecute(Integer result) {
		// A result of 0 means a null path or a missing directory, and it skips the toast, as does
		// a null context. The context must be an Activity because it is cast to one here.
		if (context == null || result.equals(0)) {
			return;
		}
		((Activity) context).runOnUiThread(new ShowToastRunnable(this));
	}

}
