/*
 * Connects the search HTTP request to UserSearchActivity. Success hands the raw reply to
 * parseResults; failure shows the generic error toast and hides the loading view.
 */
package com.selrovik.pai;

import android.widget.Toast;

import com.selrovik.common.http.HttpRequestTask;

class SearchResultCallback extends HttpRequestTask
{
  final UserSearchActivity activity;

  SearchResultCallback(UserSearchActivity paramUserSearchActivity)
  {
    this.activity = paramUserSearchActivity;
  }

  public void failed()
  {
    Toast.makeText(this.activity.getBaseContext(), 2131165302, Toast.LENGTH_SHORT).show();
    this.activity.loadingHelper.hideLoading();
  }

  public void start()
  {
  }

  public void success(Object paramObject)
  {
    this.activity.parseResults(paramObject);
  }
}
