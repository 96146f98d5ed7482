/*
 * Reload button on the follow screen: calls loadUsers(false, false) and leaves offset unchanged.
 */
package com.selrovik.pai;

import android.view.View;

class FollowReloadClickListener
  implements View.OnClickListener
{
  final UserFollowActivity activity;

  FollowReloadClickListener(UserFollowActivity paramUserFollowActivity)
  {
    this.activity = paramUserFollowActivity;
  }

  public void onClick(View paramView)
  {
    this.activity.loadUsers(false, false);
  }
}
