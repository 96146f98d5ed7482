/*
 * Opens the intro edit panel and fills it with the saved intro from PaiApp.userConfig when one
 * exists. It then focuses the field and opens the soft keyboard.
 */
package com.selrovik.pai;

import android.text.TextUtils;
import android.view.View;

import com.selrovik.common.util.SoftInputUtil;

class UserInfoEditClickListener
  implements View.OnClickListener
{
  final UserInfoActivity activity;

  UserInfoEditClickListener(UserInfoActivity paramUserInfoActivity)
  {
    this.activity = paramUserInfoActivity;
  }

  public void onClick(View paramView)
  {
    this.activity.editPanel.setVisibility(View.VISIBLE);
    if (!TextUtils.isEmpty(PaiApp.userConfig.getIntro()))
    {
      int i = PaiApp.userConfig.getIntro().length();
      this.activity.introInput.setText(PaiApp.userConfig.getIntro());
      this.activity.introInput.requestFocus();
      // Moves the cursor to the end: an intro of 12 characters gives selection 12, so typing
      // appends to it.
      this.activity.introInput.setSelection(i);
    }
    else
    {
      this.activity.introInput.requestFocus();
    }
    SoftInputUtil.openSoftInput(this.activity);
  }
}
