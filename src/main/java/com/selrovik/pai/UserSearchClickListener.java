/*
 * On click, starts a search with the activity's keyword field; a null or empty keyword does
 * nothing, so no request is made.
 */
package com.selrovik.pai;

import android.text.TextUtils;
import android.view.View;

class UserSearchClickListener
  implements View.OnClickListener
{
  final UserSearchActivity activity;

  UserSearchClickListener(UserSearchActivity paramUserSearchActivity)
  {
    this.activity = paramUserSearchActivity;
  }

  public void onClick(View paramView)
  {
    if (!TextUtils.isEmpty(this.activity.keyword))
      this.activity.search(this.activity.keyword);
  }
}
