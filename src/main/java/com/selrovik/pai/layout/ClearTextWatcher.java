/*
 * Keeps a ClearBtnEditText's clear button in step with its text: only afterTextChanged acts,
 * asking the owner to recompute the button's visibility after each edit.
 */
package com.selrovik.pai.layout;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the clear button while the field has text.
 */
class ClearTextWatcher implements TextWatcher {
	final ClearBtnEditText owner;

	ClearTextWatcher(ClearBtnEditText owner) {
		this.owner = owner;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		owner.updateClearButton();
	}
}
