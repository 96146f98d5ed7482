package com.selrovik.pai.layout;

/**
 * Told after the clear button of a ClearBtnEditText has emptied the field.
 */
public interface OnClearListener {
	void onClear();
}
