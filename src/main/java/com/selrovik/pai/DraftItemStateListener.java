package com.selrovik.pai;

import com.selrovik.pai.data.DraftBoxData;
import com.selrovik.pai.draft.DraftStateListener;

/**
 * Keeps the drafts tab selection in step with the drafts marked selected.
 */
class DraftItemStateListener implements DraftStateListener {
	final HomeDrfatBoxActivity activity;

	DraftItemStateListener(HomeDrfatBoxActivity activity) {
		this.activity = activity;
	}

	/** Collects the selected drafts and shows their count on the delete button. */
	@Override
	public void onStateChanged() {
		activity.selectedDrafts.clear();
		for (Object item : activity.draftData) {
			if (((DraftBoxData) item).isPublished()) {
				activity.selectedDrafts.add(item);
			}
		}
		activity.draftPanel.deleteButton.setText(activity.getString(R.string.action_delete) + "(" + activity.selectedDrafts.size() + ")");
		activity.draftAdapter.notifyDataSetChanged();
	}
}
