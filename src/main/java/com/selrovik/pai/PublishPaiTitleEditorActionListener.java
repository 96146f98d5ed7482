package com.selrovik.pai;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Moves from the title to the text.
 */
class PublishPaiTitleEditorActionListener implements TextView.OnEditorActionListener {
	final PublishPaiActivity activity;

	PublishPaiTitleEditorActionListener(PublishPaiActivity activity) {
		this.activity = activity;
	}

	/** The title field's action key moves on to the text. */
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		activity.contentEdit.requestFocus();
		return true;
	}
}
