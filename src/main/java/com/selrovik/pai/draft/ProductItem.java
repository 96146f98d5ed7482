package com.selrovik.pai.draft;

import com.selrovik.pai.data.DraftBoxData;

/**
 * A work in the draft box: a draft that was published (level 5).
 */
public class ProductItem {
	public final DraftBoxData draft;
	public boolean selected;
	private DraftStateListener stateListener;

	public ProductItem(DraftBoxData draft) {
		this.draft = draft;
	}

	public void setStateListener(DraftStateListener stateListener) {
		this.stateListener = stateListener;
	}

	/** Flips the selection and tells the listener. */
	public void toggleSelected() {
		selected = !selected;
		if (stateListener != null) {
			stateListener.onStateChanged();
		}
	}
}
