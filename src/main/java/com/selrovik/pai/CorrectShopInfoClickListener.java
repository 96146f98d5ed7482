package com.selrovik.pai;

import android.view.View;

class CorrectShopInfoClickListener implements android.view.View.OnClickListener {
	
	final CorrectShopInfoActivity activity;

	CorrectShopInfoClickListener (CorrectShopInfoActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		// Dispatches by view id. layout_close calls submitReport, layout_update calls openUpdate,
		// and any other id is ignored.
		switch (view.getId()) {
			case R.id.layout_close:
				activity.submitReport();
				break;
			case R.id.layout_update:
				activity.openUpdate();
				break;
		}
	}
	
}
