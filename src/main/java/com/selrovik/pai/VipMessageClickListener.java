/*
 * Opens a chat with the VIP user through MsgChatActivity, passing the user id, the user name, from
 * set to 1 and flag_clean set to true. If no user is logged in, it opens the login screen instead.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.view.View;

import com.selrovik.common.util.IntentUtil;

class VipMessageClickListener
  implements View.OnClickListener
{
  final VipUserInfoActivity activity;

  VipMessageClickListener(VipUserInfoActivity paramVipUserInfoActivity)
  {
    this.activity = paramVipUserInfoActivity;
  }

  public void onClick(View paramView)
  {
    // When userConfig.getUserId() equals the empty string, LoginActivity opens and no chat bundle
    // is built.
    if (PaiApp.userConfig.getUserId().equals(""))
    {
      IntentUtil.redirect(this.activity, LoginActivity.class, false, null);
      return;
    }
    Bundle localBundle = new Bundle();
    localBundle.putString("userid", this.activity.userId);
    localBundle.putString("from", "1");
    localBundle.putString("username", this.activity.userName);
    localBundle.putBoolean("flag_clean", true);
    IntentUtil.redirect(this.activity, MsgChatActivity.class, false, localBundle);
  }
}
