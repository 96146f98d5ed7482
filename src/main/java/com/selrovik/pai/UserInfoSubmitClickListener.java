/*
 * Submits the intro typed into introInput through activity.saveIntro. An empty field is not sent;
 * a prompt toast appears instead.
 */
package com.selrovik.pai;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

class UserInfoSubmitClickListener
  implements View.OnClickListener
{
  final UserInfoActivity activity;

  UserInfoSubmitClickListener(UserInfoActivity paramUserInfoActivity)
  {
    this.activity = paramUserInfoActivity;
  }

  public void onClick(View paramView)
  {
    String str = this.activity.introInput.getText().toString();
    // Only empty text is blocked; whitespace-only input passes TextUtils.isEmpty and is sent.
    if (!TextUtils.isEmpty(str))
    {
      this.activity.saveIntro(str);
      return;
    }
    Toast.makeText(this.activity, this.activity.getString(2131165532), Toast.LENGTH_SHORT).show();
  }
}
