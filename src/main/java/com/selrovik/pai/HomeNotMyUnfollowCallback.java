package com.selrovik.pai;

/**
 * The signed-in user no longer follows this one: HomeNotMyFollowCallback with following off.
 */
class HomeNotMyUnfollowCallback extends HomeNotMyFollowCallback {
	HomeNotMyUnfollowCallback(HomeNotMyV4Activity activity) {
		super(activity, false);
	}
}
