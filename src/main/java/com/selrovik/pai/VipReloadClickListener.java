/*
 * Retry handler for the VIP profile screen; it keeps no state, so every click goes straight to the
 * activity's loader.
 */
package com.selrovik.pai;

import android.view.View;

class VipReloadClickListener
  implements View.OnClickListener
{
  final VipUserInfoActivity activity;

  VipReloadClickListener(VipUserInfoActivity paramVipUserInfoActivity)
  {
    this.activity = paramVipUserInfoActivity;
  }

  /**
   * Retry button: calls the activity's loadUserInfo.
   */
  public void onClick(View paramView)
  {
    this.activity.loadUserInfo();
  }
}
