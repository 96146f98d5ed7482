package com.selrovik.pai;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * A BaseActivity whose body is one text box to fill in. The title bar's back button and the Back
 * key both go to onBackAction, which closes the screen.
 */
public class BaseFormActivity extends BaseActivity {
	private EditText inputEdit;

	@Override
	protected void onCreateActivity(Bundle savedInstanceState) {
		super.onCreateActivity(savedInstanceState);
		setBodyLayout(R.layout.core_form_body);
		inputEdit = (EditText) findViewById(R.id.contentEdit);
	}

	public String getInputText() {
		return inputEdit.getText().toString().trim();
	}

	public void setInputHint(String hint) {
		inputEdit.setHint(hint);
	}

	@Override
	protected void onTitleBackClick() {
		onBackAction();
	}

	public void onBackAction() {
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			onBackAction();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
