/*
 * Opens InviteAndFollowActivity from the follow screen, passing a false flag and a null bundle to
 * IntentUtil.redirect, so no extras go along.
 */
package com.selrovik.pai;

import android.view.View;

import com.selrovik.common.util.IntentUtil;

class FollowInviteClickListener
  implements View.OnClickListener
{
  final UserFollowActivity activity;

  FollowInviteClickListener(UserFollowActivity paramUserFollowActivity)
  {
    this.activity = paramUserFollowActivity;
  }

  public void onClick(View paramView)
  {
    IntentUtil.redirect(this.activity, InviteAndFollowActivity.class, false, null);
  }
}
