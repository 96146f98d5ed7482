package com.selrovik.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

/**
 * A ListDialog shown as a sheet along the bottom of the screen, as wide as the screen.
 */
public class ActionSheetDialog extends ListDialog {

	public ActionSheetDialog(Context context, String title, int type) {
		super(context, title, type);
		getWindow().setGravity(Gravity.BOTTOM);
		getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
	}

	public void close() {
		dismiss();
	}
}
