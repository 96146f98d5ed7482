package com.selrovik.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Lets the OK button be clicked only while there is text and, when maxCount is set, no more than
 * maxCount characters.
 */
class EditTextWatcher implements TextWatcher {
	final CommonDialogEditView view;

	EditTextWatcher(CommonDialogEditView view) {
		this.view = view;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		view.textLength = s.length();
		view.setClickableOKBtn(view.textLength > 0 && (view.maxCount == -1 || view.textLength <= view.maxCount));
	}
}
