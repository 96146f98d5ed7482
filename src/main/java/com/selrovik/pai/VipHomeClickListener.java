/*
 * Opens HomeNotMyV3Activity for the VIP user shown, passing the activity's userId under the key
 * uid, with a false flag, through IntentUtil.redirect.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.view.View;

import com.selrovik.common.util.IntentUtil;

class VipHomeClickListener
  implements View.OnClickListener
{
  final VipUserInfoActivity activity;

  VipHomeClickListener(VipUserInfoActivity paramVipUserInfoActivity)
  {
    this.activity = paramVipUserInfoActivity;
  }

  public void onClick(View paramView)
  {
    Bundle localBundle = new Bundle();
    localBundle.putString("uid", this.activity.userId);
    IntentUtil.redirect(this.activity, HomeNotMyV3Activity.class, false, localBundle);
  }
}
