package com.selrovik.pai.layout;

import android.view.View;

/**
 * The clear button shows only while the field has focus and text.
 */
class ClearFocusListener implements View.OnFocusChangeListener {
	final ClearBtnEditText owner;

	ClearFocusListener(ClearBtnEditText owner) {
		this.owner = owner;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			owner.updateClearButton();
		} else {
			owner.clearButton.setVisibility(View.INVISIBLE);
		}
	}
}
