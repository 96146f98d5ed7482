/*
 * Routes pull gestures on the follow grid to loadUsers. Pulling down resets offset to 0 and calls
 * loadUsers(false, true); pulling up keeps the offset set by FollowListCallback and calls
 * loadUsers(true, false).
 */
package com.selrovik.pai;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;

class FollowRefreshListener
  implements PullToRefreshBase.OnRefreshListener2
{
  final UserFollowActivity activity;

  FollowRefreshListener(UserFollowActivity paramUserFollowActivity)
  {
    this.activity = paramUserFollowActivity;
  }

  public void onPullDownToRefresh(PullToRefreshBase paramPullToRefreshBase)
  {
    this.activity.offset = 0;
    this.activity.loadUsers(false, true);
  }

  public void onPullUpToRefresh(PullToRefreshBase paramPullToRefreshBase)
  {
    this.activity.loadUsers(true, false);
  }
}
