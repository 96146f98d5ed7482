/*
 * Shows a toast at once, either from a text with a given duration or from a string resource for a
 * short time.
 */
package com.selrovik.common.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

	public static void Infotoast(Context context, String text, int duration) {
		Toast.makeText(context, text, duration).show();
	}

	public static void showToast(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}
}
