package com.selrovik.pai;

import android.os.Bundle;
import android.view.View;

/**
 * A BaseActivity for the publishing screen: the title bar's left button is its own back button,
 * and published marks a draft already sent.
 */
public class PaiTitleBarActivity extends BaseActivity {
	protected boolean published = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		backButton.setVisibility(View.GONE);
		leftButton.setVisibility(View.VISIBLE);
	}
}
