package com.selrovik.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts an activity with an optional bundle of extras.
 */
public class IntentUtil {

	/**
	 * Starts cls; finish closes the calling activity afterwards. A context that is not an activity
	 * starts it in a new task.
	 */
	public static void redirect(Context context, Class<?> cls, boolean finish, Bundle extras) {
		Intent intent = new Intent(context, cls);
		if (extras != null) {
			intent.putExtras(extras);
		}
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
		if (finish) {
			((Activity) context).finish();
		}
	}

	/**
	 * Starts cls for a result that comes back to the calling activity with requestCode.
	 */
	public static void redirectForResult(Context context, Class<?> cls, Bundle extras, int requestCode) {
		Intent intent = new Intent(context, cls);
		if (extras != null) {
			intent.putExtras(extras);
		}
		((Activity) context).startActivityForResult(intent, requestCode);
	}
}
