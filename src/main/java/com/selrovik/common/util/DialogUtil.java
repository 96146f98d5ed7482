package com.selrovik.common.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogUtil {

	/**
	 * A message with an OK button that closes it.
	 */
	public static void showAlert(Context context, int titleId, String message) {
		new AlertDialog.Builder(context).setTitle(titleId).setMessage(message)
				.setPositiveButton(android.R.string.ok, null).show();
	}

	/**
	 * A message with one button that calls listener.
	 */
	public static void showAlert(Context context, int titleId, String message, String buttonText,
			DialogInterface.OnClickListener listener) {
		new AlertDialog.Builder(context).setTitle(titleId).setMessage(message)
				.setPositiveButton(buttonText, listener).show();
	}
}
