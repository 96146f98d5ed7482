package com.selrovik.pai.draft;

/**
 * Told when an item of the draft box is selected or unselected.
 */
public interface DraftStateListener {
	void onStateChanged();
}
