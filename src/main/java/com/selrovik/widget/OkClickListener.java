package com.selrovik.widget;

import android.view.View;

/**
 * Hands the trimmed text to the listener, then closes the edit dialog.
 */
class OkClickListener implements View.OnClickListener {
	final CommonDialogEditView view;

	OkClickListener(CommonDialogEditView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		if (view.listener != null) {
			view.listener.onSetCallBack(view.getEditString());
		}
		view.hideDialog();
	}
}
