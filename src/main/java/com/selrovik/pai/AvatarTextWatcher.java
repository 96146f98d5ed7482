/*
 * Swaps the image on the activity's clearIntroButton when the watched text changes between empty
 * and non-empty. It uses hasText to remember the last state, so the image is set only when that
 * state changes.
 */
package com.selrovik.pai;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class AvatarTextWatcher
  implements TextWatcher
{
  final UserInfoActivity activity;
  /**
   * Starts false, so the first non-empty edit sets the second image even if the field already held
   * text when the watcher was attached.
   */
  boolean hasText = false;

  AvatarTextWatcher(UserInfoActivity paramUserInfoActivity)
  {
    this.activity = paramUserInfoActivity;
  }

  public void afterTextChanged(Editable paramEditable)
  {
    if (TextUtils.isEmpty(paramEditable.toString()))
    {
      if (this.hasText)
      {
        this.activity.clearIntroButton.setImageResource(2130837744);
        this.hasText = false;
      }
    }
    else if (!this.hasText)
    {
      this.activity.clearIntroButton.setImageResource(2130837743);
      this.hasText = true;
    }
  }

  public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }
}
