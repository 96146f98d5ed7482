/*
 * Receives a loaded page of drafts as a Message bundle and merges it into UserDraftActivity. When
 * clearBeforeAdd is set the list is cleared first; the page is then appended and offset is set to
 * the new size for the next page. The toolbar button and the empty view follow whether any drafts
 * exist. If an uploader exists, it is given the list and its publish thread is started, and
 * pull-to-refresh is turned off.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.selrovik.common.log.Logger;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.pai.publish.DraftListLoadTask;

import java.util.ArrayList;

class DraftLoadHandler extends DraftListLoadTask
{
  final UserDraftActivity activity;
  final boolean clearBeforeAdd;

  DraftLoadHandler(UserDraftActivity paramUserDraftActivity, boolean clearBeforeAdd)
  {
    this.activity = paramUserDraftActivity;
    this.clearBeforeAdd = clearBeforeAdd;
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
    this.activity.adapter.notifyDataSetChanged();
    // offset tracks the list size: for example, 10 drafts held plus 5 loaded gives offset 15 for
    // the next request.
    this.activity.offset = this.activity.drafts.size();
    this.activity.refreshList.onRefreshComplete();
    Logger.debug("draft mDraftOffset = " + this.activity.offset);
    if (this.activity.offset == 0)
    {
      this.activity.actionButton.setVisibility(View.GONE);
      this.activity.actionButton.setClickable(false);
      this.activity.loadingHelper.showNoResult("", 2130837556);
    }
    else
    {
      this.activity.actionButton.setVisibility(View.VISIBLE);
      this.activity.loadingHelper.hideLoading();
      this.activity.actionButton.setClickable(true);
    }
    if (this.activity.uploader != null)
    {
      Logger.debug("xiajia", "thread start in draft");
      this.activity.uploader.setSourceData(this.activity.drafts);
      this.activity.uploader.startPublishThread();
      this.activity.refreshList.setMode(PullToRefreshBase.Mode.DISABLED);
      this.activity.refreshEnabled = false;
    }
    return super.handleMessage(paramMessage);
  }
}
