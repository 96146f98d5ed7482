package com.selrovik.widget;

import android.content.Context;
import android.view.View;

/**
 * A type 2 ListDialog showing a message; its confirm and cancel buttons go to the confirm
 * listener.
 */
public class ConfirmDialog extends ListDialog implements View.OnClickListener {

	private ConfirmListener listener;

	public ConfirmDialog(Context context, String title, String message) {
		super(context, title, 2);
		getMessageView().setText(message);
		getConfirmButton().setOnClickListener(this);
		getCancelButton().setOnClickListener(this);
	}

	public void setConfirmListener(ConfirmListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		if (v == getConfirmButton()) {
			listener.onConfirm();
		} else {
			listener.onCancel();
		}
	}
}
