/*
 * Removes each selected draft through DraftManager and from the shown list. It then resets the
 * selection and the button label, and shows the no-data state when no draft is left.
 */
package com.selrovik.pai;

import android.view.View;

import com.selrovik.pai.data.DraftBoxData;
import com.selrovik.pai.draft.DraftManager;

/**
 * Deletes the selected drafts.
 */
class DraftDeleteClickListener implements View.OnClickListener {
	final HomeDrfatBoxActivity activity;

	DraftDeleteClickListener(HomeDrfatBoxActivity activity) {
		this.activity = activity;
	}

	/** Removes the selected drafts from the database and the list. */
	@Override
	public void onClick(View v) {
		for (Object item : activity.selectedDrafts) {
			DraftManager.getInstance().delete((DraftBoxData) item);
			activity.draftData.remove(item);
		}
		// Cleared only after the loop, because removing from selectedDrafts while iterating over
		// it would throw ConcurrentModificationException.
		activity.selectedDrafts.clear();
		activity.draftPanel.deleteButton.setText(R.string.action_delete);
		activity.draftAdapter.notifyDataSetChanged();
		if (activity.draftData.size() == 0) {
			activity.draftLoading.showNoResult(activity.getString(R.string.err_has_no_data), R.drawable.ic_error);
			activity.hideEmptyState();
		}
	}
}
