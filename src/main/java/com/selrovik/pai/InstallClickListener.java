/*
 * Dialog button handler that hands a downloaded package file to the system package installer
 * through an ACTION_VIEW intent.
 */
package com.selrovik.pai;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.selrovik.pai.config.PathConfig;

import java.io.File;

class InstallClickListener implements DialogInterface.OnClickListener{
	
	final MustUpdateActivity activity;
	
	InstallClickListener(MustUpdateActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Toast.makeText(activity, "正在准备安装，请稍候...", Toast.LENGTH_SHORT)
				.show();
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The file is looked up under a fixed name in PathConfig.haopaiDir, and the package
		// archive MIME type below lets the installer take the intent.
		Uri uri = Uri.fromFile(new File(PathConfig.haopaiDir, "haopai_tmp.apk"));
		intent.setDataAndType(uri, "application/vnd.android.package-archive");
		activity.startActivity(intent);
		
	}

}
