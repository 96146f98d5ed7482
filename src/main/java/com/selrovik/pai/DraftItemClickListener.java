/*
 * Handles taps on the draft list. In selection mode (activity.operating), a tap toggles the draft
 * in selectedDrafts, sets its published flag to match, and updates the delete button label with
 * the selected count. Outside that mode, a tap reopens the draft in PublishShareActivity unless
 * its level is 5. The row at the adapter's current position is ignored in both modes.
 */
package com.selrovik.pai;

import android.view.View;
import android.widget.AdapterView;

import com.selrovik.common.log.Logger;
import com.selrovik.pai.data.DraftBoxData;

class DraftItemClickListener
  implements AdapterView.OnItemClickListener
{
  final UserDraftActivity activity;

  DraftItemClickListener(UserDraftActivity paramUserDraftActivity)
  {
    this.activity = paramUserDraftActivity;
  }

  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    Logger.debug("draf onclick position = " + paramInt);
    // list positions are shifted by one against the draft list
    int i = paramInt - 1;
    // A tap on the row at getCurrentPosition skips selection and falls through to the check below,
    // which returns.
    if ((this.activity.operating) && (i != this.activity.adapter.getCurrentPosition()))
    {
      DraftBoxData localDraftBoxData = (DraftBoxData)this.activity.adapter.getItem(i);
      if (this.activity.selectedDrafts.contains(localDraftBoxData))
      {
        this.activity.selectedDrafts.remove(localDraftBoxData);
        ((DraftBoxData)this.activity.drafts.get(i)).setPublished(false);
        this.activity.adapter.notifyDataSetChanged();
      }
      else
      {
        this.activity.selectedDrafts.add(this.activity.drafts.get(i));
        ((DraftBoxData)this.activity.drafts.get(i)).setPublished(true);
        this.activity.adapter.notifyDataSetChanged();
      }
      // Example: with 3 drafts selected, the label reads the base string followed by (3); with
      // none selected, it is the base string alone.
      if (this.activity.selectedDrafts.size() == 0)
        this.activity.deleteButton.setText(this.activity.getString(2131165594));
      else
        this.activity.deleteButton.setText(this.activity.getString(2131165594) + "(" + this.activity.selectedDrafts.size() + ")");
      return;
    }
    Logger.debug("onitemclick");
    if (i == this.activity.adapter.getCurrentPosition())
    {
      Logger.debug("onitemclick1");
      return;
    }
    DraftBoxData localObject = (DraftBoxData)this.activity.drafts.get(i);
    // Drafts at level 5 are not opened; only a debug line is logged.
    if (localObject.getLevel() == 5)
    {
      Logger.debug("onitemclick2");
    }
    else
    {
      Logger.debug("onitemclick3");
      // Sets resultPending, then stamps the draft with the current time and passes the same value
      // to launch, so the draft and the launched screen hold one timestamp.
      this.activity.resultPending = true;
      long l = System.currentTimeMillis();
      localObject.setTime(l);
      PublishShareActivity.launch(this.activity, false, localObject.getTitle(), localObject.getType(), localObject.getCover(), localObject.getSummary(), localObject.getWidth(), localObject.getAddress(), true, i, "from_draft", l, localObject.getNote(), localObject.getKey());
    }
  }
}
