/*
 * Run by BottomSlideDialog 100 ms after show, this toggles the soft keyboard through the dialog
 * context's InputMethodManager. Toggling opens the keyboard if it is closed, so it hides the
 * keyboard only when it is showing.
 */
package com.selrovik.pai.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ToggleInputRunnable implements Runnable {
	final BottomSlideDialog dialog;

	ToggleInputRunnable(BottomSlideDialog d) {
		this.dialog = d;
	}

	@Override
	public void run() {
		Context context = dialog.getContext();
		context = dialog.getContext();
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
