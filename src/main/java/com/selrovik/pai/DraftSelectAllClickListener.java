package com.selrovik.pai;

import android.view.View;

import com.selrovik.pai.data.DraftBoxData;

/**
 * Select all / none in the drafts tab.
 */
class DraftSelectAllClickListener implements View.OnClickListener {
	final HomeDrfatBoxActivity activity;

	DraftSelectAllClickListener(HomeDrfatBoxActivity activity) {
		this.activity = activity;
	}

	/** Selects every draft, or, when all are selected ("取消全选"), none. */
	@Override
	public void onClick(View v) {
		boolean all = !activity.getString(R.string.draft_unselect_all).equals(activity.draftPanel.selectAllButton.getText().toString());
		for (Object item : activity.draftData) {
			((DraftBoxData) item).setPublished(all);
		}
		activity.draftPanel.selectAllButton.setText(all ? R.string.draft_unselect_all : R.string.select_all);
		new DraftItemStateListener(activity).onStateChanged();
	}
}
