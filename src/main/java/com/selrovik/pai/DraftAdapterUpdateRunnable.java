package com.selrovik.pai;

class DraftAdapterUpdateRunnable
  implements Runnable
{
  final UserDraftPublishListener listener;
  final int position;

  DraftAdapterUpdateRunnable(UserDraftPublishListener paramUserDraftPublishListener, int paramInt)
  {
    this.listener = paramUserDraftPublishListener;
    this.position = paramInt;
  }

  /**
   * Marks the draft at this position as publishing, then redraws the list so the marker shows.
   */
  public void run()
  {
    this.listener.activity.draftAdapter.setPublishingPosition(this.position);
    this.listener.activity.draftAdapter.notifyDataSetChanged();
  }
}
