/*
 * Cancel button of the intro edit panel: closes the soft keyboard and hides the panel, leaving the
 * typed text in introInput untouched.
 */
package com.selrovik.pai;

import android.view.View;

import com.selrovik.common.util.SoftInputUtil;

class EditPanelCancelClickListener
  implements View.OnClickListener
{
  final UserInfoActivity activity;

  EditPanelCancelClickListener(UserInfoActivity paramUserInfoActivity)
  {
    this.activity = paramUserInfoActivity;
  }

  public void onClick(View paramView)
  {
    SoftInputUtil.closeSoftInput(this.activity);
    this.activity.editPanel.setVisibility(View.GONE);
  }
}
