/*
 * Turns pull-down refresh back on for the draft list, but only when the activity is not in
 * selection mode, which keeps refresh disabled.
 */
package com.selrovik.pai;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;

class DraftPullModeRunnable
  implements Runnable
{
  final UserDraftPublishListener listener;

  DraftPullModeRunnable(UserDraftPublishListener paramUserDraftPublishListener)
  {
    this.listener = paramUserDraftPublishListener;
  }

  public void run()
  {
    if (!this.listener.activity.operating)
      this.listener.activity.refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
  }
}
