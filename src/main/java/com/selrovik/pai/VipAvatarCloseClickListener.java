/*
 * Hides the avatar popup opened by VipAvatarClickListener; the image already set into fansIcon
 * stays as it is.
 */
package com.selrovik.pai;

import android.view.View;

class VipAvatarCloseClickListener
  implements View.OnClickListener
{
  final VipUserInfoActivity activity;

  VipAvatarCloseClickListener(VipUserInfoActivity paramVipUserInfoActivity)
  {
    this.activity = paramVipUserInfoActivity;
  }

  public void onClick(View paramView)
  {
    this.activity.popupLayout.setVisibility(View.GONE);
  }
}
