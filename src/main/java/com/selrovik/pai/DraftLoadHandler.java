package com.selrovik.pai;

import android.os.Bundle;
import android.os.Message;

import com.selrovik.common.log.Logger;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.pai.publish.DraftListLoadTask;

import java.util.ArrayList;

/**
 * Adds or replaces the loaded drafts, updates paging and the empty view, then starts any publish
 * that waits for the list.
 */
class DraftLoadHandler extends DraftListLoadTask
{
  final UserDraftActivity activity;
  final boolean clearBeforeAdd;

  DraftLoadHandler(UserDraftActivity paramUserDraftActivity, boolean paramBoolean)
  {
    this.activity = paramUserDraftActivity;
    this.clearBeforeAdd = paramBoolean;
  }

  public boolean handleMessage(Message paramMessage)
  {
    Bundle localBundle = paramMessage.getData();
    localBundle.getInt("count");
    localBundle.getInt("status");
    ArrayList localArrayList = localBundle.getParcelableArrayList("list");
    if (this.clearBeforeAdd)
      this.activity.drafts.clear();
    this.activity.drafts.addAll(localArrayList);
    this.activity.draftAdapter.notifyDataSetChanged();
    // The next page starts after the drafts already held, e.g. offset 20 after two pages of 10.
    this.activity.draftOffset = this.activity.drafts.size();
    this.activity.pullListView.onRefreshComplete();
    Logger.debug("draft mDraftOffset = " + this.activity.draftOffset);
    // With no drafts the action button is hidden and not clickable, so edit mode cannot be entered
    // on an empty list.
    if (this.activity.draftOffset == 0)
    {
      this.activity.actionButton.setVisibility(8);
      this.activity.actionButton.setClickable(false);
      this.activity.loadingView.showEmpty("", 2130837556);
    }
    else
    {
      this.activity.actionButton.setVisibility(0);
      this.activity.loadingView.hideLoading();
      this.activity.actionButton.setClickable(true);
    }
    // A waiting publish starts only here because it is handed this list. Pull-to-refresh stays off
    // while it runs.
    if (this.activity.publishThread != null)
    {
      Logger.debug("xiajia", "thread start in draft");
      this.activity.publishThread.setDrafts(this.activity.drafts);
      this.activity.publishThread.startPublish();
      this.activity.pullListView.setMode(PullToRefreshBase.Mode.DISABLED);
      this.activity.pendingPublish = false;
    }
    return super.handleMessage(paramMessage);
  }
}
