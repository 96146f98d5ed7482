package com.selrovik.widget;

import android.view.View;

/**
 * Empties the edit box of the edit dialog.
 */
class ClearClickListener implements View.OnClickListener {
	final CommonDialogEditView view;

	ClearClickListener(CommonDialogEditView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.editText.setText("");
	}
}
