package com.selrovik.pai;

import android.content.Intent;

import com.selrovik.pai.net.RequestManager;
import com.selrovik.pai.netdata.NetData;

/**
 * Once the server holds the interests, the screen closes and hands selectedList back as "list".
 */
class InterestSaveCallback implements RequestManager.Callback {
	final HobbyListActivity activity;

	InterestSaveCallback(HobbyListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(NetData data) {
		Intent intent = new Intent();
		intent.putExtra("list", activity.selectedList);
		activity.setResult(HobbyListActivity.RESULT_OK, intent);
		activity.finish();
	}

	@Override
	public void onError(String errorCode, String errorMsg) {
		activity.showToast(errorMsg);
	}
}
