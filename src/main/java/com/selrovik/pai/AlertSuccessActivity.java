package com.selrovik.pai;

import android.os.Bundle;
import android.view.View;

/**
 * Tells the user that their application to eat together was sent; its button closes it.
 */
public class AlertSuccessActivity extends BaseActivity {

	@Override
	protected void onInit(Bundle savedInstanceState) {
		super.onInit(savedInstanceState);
		setTitleText("报名成功");
		setContentLayout(R.layout.activity_alert_success);
		findViewById(R.id.alert_success_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
