/*
 * Reads the row position from the clicked view's tag and looks up that draft. In edit mode it
 * flips the draft's selection; otherwise it opens PublishShareActivity prefilled with the draft's
 * fields.
 */
package com.selrovik.pai;

import android.view.View;

import com.selrovik.pai.data.DraftBoxData;
import com.selrovik.pai.draft.DraftManager;

/**
 * A draft row: in edit mode it toggles the selection, otherwise the draft opens for editing.
 */
class DraftItemActionListener implements View.OnClickListener {
	final HomeDrfatBoxActivity activity;

	DraftItemActionListener(HomeDrfatBoxActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The view's tag must hold an Integer index into draftData.
		int position = ((Integer) v.getTag()).intValue();
		DraftBoxData draft = (DraftBoxData) activity.draftData.get(position);
		if (DraftManager.getInstance().isEditMode()) {
			draft.toggleSelected();
			return;
		}
		PublishShareActivity.launch(activity, false, draft.getTitle(), draft.getType(), draft.getCover(), draft.getSummary(), draft.getWidth(), draft.getAddress(), true, position, "from_draft", draft.getTime(), draft.getNote(), draft.getKey());
	}
}
