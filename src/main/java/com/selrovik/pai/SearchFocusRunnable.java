/*
 * Toggles the soft keyboard with no show flags and HIDE_NOT_ALWAYS as the hide flag, then gives
 * focus to the search input.
 */
package com.selrovik.pai;

import android.view.inputmethod.InputMethodManager;

class SearchFocusRunnable
  implements Runnable
{
  final UserSearchActivity activity;

  SearchFocusRunnable(UserSearchActivity paramUserSearchActivity)
  {
    this.activity = paramUserSearchActivity;
  }

  public void run()
  {
    ((InputMethodManager)this.activity.getSystemService("input_method")).toggleSoftInput(0, 2);
    this.activity.input.requestFocus();
  }
}
