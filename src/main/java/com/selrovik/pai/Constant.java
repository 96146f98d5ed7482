package com.selrovik.pai;

/**
 * Broadcasts that tell open screens a user was followed or unfollowed, with the user's id and
 * follow count.
 */
public final class Constant {
	public static final String PUBLIC_BROADCAST_USER_FOLLOWED_ACTION = "com.selrovik.pai.USER_FOLLOWED";
	public static final String PUBLIC_BROADCAST_USER_UNFOLLOWED_ACTION = "com.selrovik.pai.USER_UNFOLLOWED";
	public static final String PUBLIC_INTENT_EXTRA_USER_ID = "userId";
	public static final String PUBLIC_INTENT_EXTRA_USER_FOLLOW_COUNT = "followCount";

	private Constant() {
	}
}
