/*
 * Routes pull gestures on the draft list to activity.loadDrafts, both calls passing 10. Pulling
 * down first resets offset to 0. Pulling up keeps the current offset, which DraftLoadHandler sets
 * to the list size.
 */
package com.selrovik.pai;

import com.selrovik.common.log.Logger;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;

class DraftRefreshListener
  implements PullToRefreshBase.OnRefreshListener2
{
  final UserDraftActivity activity;

  DraftRefreshListener(UserDraftActivity paramUserDraftActivity)
  {
    this.activity = paramUserDraftActivity;
  }

  public void onPullDownToRefresh(PullToRefreshBase paramPullToRefreshBase)
  {
    Logger.debug("onPullDownToRefresh");
    this.activity.offset = 0;
    this.activity.loadDrafts(true, false, 10);
  }

  public void onPullUpToRefresh(PullToRefreshBase paramPullToRefreshBase)
  {
    Logger.debug("onPullUpToRefresh");
    this.activity.loadDrafts(false, true, 10);
  }
}
