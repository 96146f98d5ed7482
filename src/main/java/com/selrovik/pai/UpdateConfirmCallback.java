package com.selrovik.pai;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.selrovik.pai.config.PathConfig;

import java.io.File;

/**
 * OK on the "download finished" dialog: hands the downloaded apk to the package installer.
 */
class UpdateConfirmCallback implements DialogInterface.OnClickListener {
	final UpdateActivity activity;

	UpdateConfirmCallback(UpdateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(PathConfig.haopaiDir, "haopai_tmp.apk")),
				"application/vnd.android.package-archive");
		activity.startActivity(intent);
	}
}
