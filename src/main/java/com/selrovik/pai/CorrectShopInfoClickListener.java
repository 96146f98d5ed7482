package com.selrovik.pai;

import android.view.View;

class CorrectShopInfoClickListener implements android.view.View.OnClickListener {
	
	final CorrectShopInfoActivity activity;

	CorrectShopInfoClickListener (CorrectShopInfoActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		// Dispatches by view id. report_button calls submitReport, update_button calls openUpdate,
		// and any other id is ignored.
		switch (view.getId()) {
			case R.id.report_button:
				activity.submitReport();
				break;
			case R.id.update_button:
				activity.openUpdate();
				break;
		}
	}
	
}
