/*
 * Any click on the attached view calls the activity's toggleFollow, with no state checked here
 * first.
 */
package com.selrovik.pai;

import android.view.View;

class VipLoadClickListener
  implements View.OnClickListener
{
  final VipUserInfoActivity activity;

  VipLoadClickListener(VipUserInfoActivity paramVipUserInfoActivity)
  {
    this.activity = paramVipUserInfoActivity;
  }

  public void onClick(View paramView)
  {
    this.activity.toggleFollow();
  }
}
