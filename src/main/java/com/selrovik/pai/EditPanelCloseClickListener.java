/*
 * Closes the soft keyboard and hides the intro edit panel. Unlike a successful save in
 * UserInfoSaveCallback, it leaves the text in introInput in place.
 */
package com.selrovik.pai;

import android.view.View;

import com.selrovik.common.util.SoftInputUtil;

class EditPanelCloseClickListener
  implements View.OnClickListener
{
  final UserInfoActivity activity;

  EditPanelCloseClickListener(UserInfoActivity paramUserInfoActivity)
  {
    this.activity = paramUserInfoActivity;
  }

  public void onClick(View paramView)
  {
    SoftInputUtil.closeSoftInput(this.activity);
    this.activity.editPanel.setVisibility(View.GONE);
  }
}
