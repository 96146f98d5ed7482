/*
 * Both methods get the InputMethodManager from the given context. Closing casts that context to
 * Activity to use its window token, so any other context throws ClassCastException.
 */
package com.selrovik.common.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard of an activity's window.
 */
public class SoftInputUtil {

	public static void closeSoftInput(Context context) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		View decor = ((Activity) context).getWindow().getDecorView();
		imm.hideSoftInputFromWindow(decor.getWindowToken(), 0);
	}

	public static void openSoftInput(Context context) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// SHOW_FORCED means the keyboard should stay up until it is closed explicitly.
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}
}
