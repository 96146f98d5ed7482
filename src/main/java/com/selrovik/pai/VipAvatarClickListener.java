/*
 * Shows the avatar popup for a VIP user, loading a larger image into fansIcon and passing
 * defaultBitmap to the image loader.
 */
package com.selrovik.pai;

import android.text.TextUtils;
import android.view.View;

import com.selrovik.common.log.Logger;
import com.selrovik.common.util.ImageLoaderUtilV2;

class VipAvatarClickListener
  implements View.OnClickListener
{
  final VipUserInfoActivity activity;

  VipAvatarClickListener(VipUserInfoActivity paramVipUserInfoActivity)
  {
    this.activity = paramVipUserInfoActivity;
  }

  public void onClick(View paramView)
  {
    // The image URL is kept in errorMessage, and an empty value means no popup opens. Example: a
    // URL ending in 70.jpg becomes one ending in 185.jpg; a URL without that suffix is used
    // unchanged.
    if (!TextUtils.isEmpty(this.activity.errorMessage))
    {
      // load the larger variant of the avatar image
      String str = this.activity.errorMessage.replace("70.jpg", "185.jpg");
      this.activity.popupLayout.setVisibility(View.VISIBLE);
      Logger.debug("vip user avator image url = " + str);
      ImageLoaderUtilV2.instance.setImage(this.activity, this.activity.fansIcon, this.activity.defaultBitmap, str, 0, 0, 0, 0, false);
    }
  }
}
