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
    case 2131034150:
      // The button's current label decides the mode, so the label and the editMode flag must
      // change together.
      if (this.activity.actionButton.getText().toString().trim().equals(this.activity.getString(2131165591)))
      {
        this.activity.editMode = true;
        // Pull-to-refresh is off in edit mode so the list cannot change under a selection.
        this.activity.pullListView.setMode(PullToRefreshBase.Mode.DISABLED);
        this.activity.draftAdapter.setEditMode(true);
        this.activity.editBar.setVisibility(0);
        this.activity.actionButton.setText(this.activity.getString(2131165529));
      }
      else
      {
        this.activity.editMode = false;
        // Pull-down comes back only when the publish thread is in state 2; otherwise the list mode
        // is left as it is.
        if ((this.activity.publishThread != null) && (this.activity.publishThread.getPublishState() == 2))
          this.activity.pullListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        this.activity.clearSelection();
        this.activity.draftAdapter.setEditMode(false);
        this.activity.editBar.setVisibility(8);
        this.activity.actionButton.setText(this.activity.getString(2131165591));
      }
      break;
    case 2131034215:
      this.activity.deleteSelected();
      break;
    case 2131034216:
      this.activity.selectAll();
      break;
    default:
      break;
    }
  }
}
