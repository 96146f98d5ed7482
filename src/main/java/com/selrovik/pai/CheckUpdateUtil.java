package com.selrovik.pai;

import android.app.Activity;
import android.os.Bundle;

import com.selrovik.common.util.IntentUtil;
import com.selrovik.pai.netdata.CheckUpdateData;

/**
 * Offers a newer release: the update screen, or the must-update screen when force is set.
 */
class CheckUpdateUtil {

	static void generateDialog(Activity activity, CheckUpdateData data, boolean force) {
		Bundle bundle = new Bundle();
		bundle.putInt("versionCode", data.versionCode);
		bundle.putString("feture", data.feture);
		bundle.putString("url", data.url);
		IntentUtil.redirect(activity, force ? MustUpdateActivity.class : UpdateActivity.class, false, bundle);
	}
}
