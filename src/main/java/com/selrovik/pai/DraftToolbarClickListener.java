/*
 * Handles clicks on the draft screen's toolbar and bottom bar. The right top-bar button toggles
 * selection mode by comparing its label with one string resource. Entering the mode disables
 * pull-to-refresh, shows the bottom bar and relabels the button; leaving it clears the selection,
 * hides the bar and restores the label. The delete and select-all buttons call into the activity.
 */
package com.selrovik.pai;

import android.view.View;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;

class DraftToolbarClickListener
  implements View.OnClickListener
{
  final UserDraftActivity activity;

  DraftToolbarClickListener(UserDraftActivity paramUserDraftActivity)
  {
    this.activity = paramUserDraftActivity;
  }

  public void onClick(View paramView)
  {
    switch (paramView.getId())
    {
    case R.id.topbar_right_btn:
      if (this.activity.actionButton.getText().toString().trim().equals(this.activity.getString(2131165591)))
      {
        this.activity.operating = true;
        this.activity.refreshList.setMode(PullToRefreshBase.Mode.DISABLED);
        this.activity.adapter.setSelectionMode(true);
        this.activity.bottomBar.setVisibility(View.VISIBLE);
        this.activity.actionButton.setText(this.activity.getString(2131165529));
      }
      else
      {
        this.activity.operating = false;
        // On exit, pull-down is restored only when an uploader exists with state 2; otherwise the
        // list keeps its current mode.
        if ((this.activity.uploader != null) && (this.activity.uploader.getState() == 2))
          this.activity.refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        this.activity.clearSelection();
        this.activity.adapter.setSelectionMode(false);
        this.activity.bottomBar.setVisibility(View.GONE);
        this.activity.actionButton.setText(this.activity.getString(2131165591));
      }
      break;
    case R.id.draft_delete:
      this.activity.deleteSelected();
      break;
    case R.id.draft_selectall:
      this.activity.toggleSelectAll();
      break;
    default:
      break;
    }
  }
}
