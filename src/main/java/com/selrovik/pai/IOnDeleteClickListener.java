package com.selrovik.pai;

/**
 * Told when the menu button in a comment screen's title bar is tapped.
 */
public interface IOnDeleteClickListener {
	void onDeleteClick();
}
