package com.selrovik.pai.layout;

import android.view.View;

/**
 * The clear button empties the field and tells the clear listener, if one is set.
 */
class ClearClickListener implements View.OnClickListener {
	final ClearBtnEditText owner;

	ClearClickListener(ClearBtnEditText owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.editText.setText("");
		if (owner.clearListener != null) {
			owner.clearListener.onClear();
		}
	}
}
