package com.selrovik.pai;

import com.selrovik.pai.net.RequestManager;
import com.selrovik.pai.netdata.JsonResult;
import com.selrovik.pai.netdata.NetData;

/**
 * The signed-in user now follows this one (or, for HomeNotMyUnfollowCallback, no longer does): the
 * icon and the fans count change and the server's message is shown.
 */
class HomeNotMyFollowCallback implements RequestManager.Callback {
	final HomeNotMyV4Activity activity;
	private final boolean following;

	HomeNotMyFollowCallback(HomeNotMyV4Activity activity) {
		this(activity, true);
	}

	HomeNotMyFollowCallback(HomeNotMyV4Activity activity, boolean following) {
		this.activity = activity;
		this.following = following;
	}

	@Override
	public void onSuccess(NetData data) {
		activity.isFollowing = following;
		activity.userInfo.fansCount = ((JsonResult) data).json.optInt("FansCount");
		activity.bindUserInfo();
		activity.loadingHelper.complete();
		activity.showToast(((JsonResult) data).json.optString("errormsg"));
	}

	@Override
	public void onError(String errorCode, String errorMsg) {
		HomeNotMyV4Activity.access$3300(activity, errorMsg != null ? errorMsg : activity.getString(R.string.network_error));
	}
}
