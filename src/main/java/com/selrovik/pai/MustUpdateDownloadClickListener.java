/*
 * Download button handler on the forced update screen: without external storage it only shows a
 * toast; otherwise it disables the button, shows the progress bar and starts DownloadHandler with
 * the update URL.
 */
package com.selrovik.pai;

import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.selrovik.common.util.SDcardUtil;

class MustUpdateDownloadClickListener implements View.OnClickListener{
	
	final MustUpdateActivity activity;
	
	MustUpdateDownloadClickListener(MustUpdateActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if(!SDcardUtil.sdcardExists()) {
			Toast.makeText(activity.getBaseContext(), R.string.sdcard_not_exist, Toast.LENGTH_SHORT).show();
		} else {
			//点击之后置为不可用，直到异步任务结束才更改为可用
			Button downloadBtn = (Button) v;
			downloadBtn.setEnabled(false);
			activity.progressBar.setVisibility(View.VISIBLE);
			// The task is kept on the activity and holds the button so its handler can enable it
			// again.
			activity.downloadTask = new DownloadHandler(this,downloadBtn);
			activity.downloadTask.execute(activity.progressBar,activity.updateUrl);
		}
		
	}

}
