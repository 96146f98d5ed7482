package com.selrovik.pai;

import com.selrovik.pai.net.RequestManager;
import com.selrovik.pai.netdata.NetData;
import com.selrovik.pai.netdata.UserInfoResult;

/**
 * Shows the user's info and whether the signed-in user follows them, then loads their feed while
 * none is shown. A user the server refuses leaves the page on its placeholder row.
 */
class HomeNotMyUserInfoCallback implements RequestManager.Callback {
	final HomeNotMyV4Activity activity;

	HomeNotMyUserInfoCallback(HomeNotMyV4Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(NetData data) {
		UserInfoResult result = (UserInfoResult) data;
		activity.userInfo = result.user;
		activity.isFollowing = result.following;
		activity.bindUserInfo();
		if (activity.items.isEmpty()) {
			activity.loadFeeds();
		} else {
			activity.loadingHelper.complete();
		}
	}

	/**
	 * errorCode "0": no answer came, so the page can be asked again.
	 */
	@Override
	public void onError(String errorCode, String errorMsg) {
		if ("0".equals(errorCode)) {
			HomeNotMyV4Activity.access$3300(activity, activity.getString(R.string.network_error));
		} else {
			activity.showEmptyState(errorMsg);
			activity.showToast(errorMsg);
		}
	}
}
