package com.selrovik.widget;

/**
 * Receives the text confirmed in a CommonDialogEditView.
 */
public interface CommonDialogListener {
	void onSetCallBack(String str);
}
