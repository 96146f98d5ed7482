/*
 * Download task whose message handler enables the download button again, then shows the update
 * dialog for code 1 or the error dialog for codes 2 to 4.
 */
package com.selrovik.pai;

import android.os.Message;
import android.widget.Button;

import com.selrovik.pai.download.DownloadApkTask;

class DownloadHandler extends DownloadApkTask {
	
	final MustUpdateDownloadClickListener owner;
	final Button button;
	
	DownloadHandler(MustUpdateDownloadClickListener activity,Button button){
		this.owner = activity;
		this.button = button;
	}
	
	public boolean handleMessage(Message msg) {
		// Enabled again for every message; any other code skips the switch and goes straight to
		// the base handler.
		button.setEnabled(true);
		switch (msg.what) {
		case 1:
			owner.activity.showUpdateDialog();
			break;

		case 2:
		case 3:
		case 4:
			owner.activity.showErrorDialog();
			break;
		}
		return super.handleMessage(msg);
	} 

}
