package com.selrovik.pai.layout;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touching the clear button keeps the focus in the field; the touch goes on to the click.
 */
class ClearTouchListener implements View.OnTouchListener {
	final ClearBtnEditText owner;

	ClearTouchListener(ClearBtnEditText owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			owner.editText.requestFocus();
		}
		return false;
	}
}
