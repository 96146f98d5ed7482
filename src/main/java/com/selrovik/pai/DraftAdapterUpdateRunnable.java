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
   * Stores the upload progress of the draft being published, then redraws the list so it shows.
   */
  public void run()
  {
    this.listener.activity.adapter.setUploadProgress(this.position);
    this.listener.activity.adapter.notifyDataSetChanged();
  }
}
