/*
 * Builds an ActionSheetDialog with a null title, then hides its title view.
 */
package com.selrovik.widget;

import android.content.Context;
import android.view.View;

/**
 * An ActionSheetDialog without a title.
 */
public class ListDialog2 extends ActionSheetDialog {

	public ListDialog2(Context context, int type) {
		super(context, null, type);
		getTitleView().setVisibility(View.GONE);
	}
}
