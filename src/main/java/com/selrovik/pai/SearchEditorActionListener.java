/*
 * Closes the soft keyboard on any editor action in the search field. It returns false, so the
 * action is not marked as handled and the default editor behaviour still runs.
 */
package com.selrovik.pai;

import android.view.KeyEvent;
import android.widget.TextView;

import com.selrovik.common.util.SoftInputUtil;

class SearchEditorActionListener
  implements TextView.OnEditorActionListener
{
  final UserSearchActivity activity;

  SearchEditorActionListener(UserSearchActivity paramUserSearchActivity)
  {
    this.activity = paramUserSearchActivity;
  }

  public boolean onEditorAction(TextView paramTextView, int paramInt, KeyEvent paramKeyEvent)
  {
    SoftInputUtil.closeSoftInput(this.activity);
    return false;
  }
}
