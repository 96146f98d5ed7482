package com.selrovik.widget;

import android.view.View;

/**
 * A click on the gray background around the edit box closes the edit dialog.
 */
class RootClickListener implements View.OnClickListener {
	final CommonDialogEditView view;

	RootClickListener(CommonDialogEditView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.hideDialog();
	}
}
