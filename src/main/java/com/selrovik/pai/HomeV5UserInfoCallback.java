package com.selrovik.pai;

import android.view.View;

import com.selrovik.pai.net.RequestManager;
import com.selrovik.pai.netdata.NetData;
import com.selrovik.pai.netdata.UserInfoData;

/**
 * Answers HomeV5Activity's request for my info: the profile becomes the screen's userInfo and is
 * shown, or the error is shown. Either way the loading animation stops.
 */
class HomeV5UserInfoCallback implements RequestManager.Callback {
	final HomeV5Activity activity;

	HomeV5UserInfoCallback(HomeV5Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(NetData data) {
		stopLoading();
		activity.userInfo = (UserInfoData) data;
		activity.bindUserInfo();
	}

	/**
	 * errorMsg is null when no answer came.
	 */
	@Override
	public void onError(String errorCode, String errorMsg) {
		stopLoading();
		activity.showMessage(errorMsg != null ? errorMsg : activity.getString(R.string.network_error));
	}

	private void stopLoading() {
		activity.flyView.stopAnim();
		activity.flyView.setVisibility(View.GONE);
	}
}
