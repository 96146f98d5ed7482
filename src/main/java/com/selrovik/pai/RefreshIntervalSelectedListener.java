/*
 * Maps the checked row to a pull interval in milliseconds, saves it in PaiApp.userConfig, shows
 * that row's label and closes the option dialog.
 */
package com.selrovik.pai;

import com.selrovik.pai.adapter.OnItemCheckedListener;

/**
 * Stores the picked pull interval (rows 0, 1, 2 are 5, 10 and 30 minutes) and shows it.
 */
class RefreshIntervalSelectedListener implements OnItemCheckedListener {
	final MessageSettingActivity activity;

	RefreshIntervalSelectedListener(MessageSettingActivity activity) {
		this.activity = activity;
	}

	public void onItemChecked(int index) {
		int[] minutes = {5, 10, 30};
		String[] labels = {activity.interval5Label, activity.interval10Label, activity.interval30Label};
		// Row 1 gives 10 * 60 * 1000 = 600000 ms; the long literal keeps the product in long
		// arithmetic. An index outside 0 to 2 throws ArrayIndexOutOfBoundsException.
		PaiApp.userConfig.setPushMsgIntervalTime(minutes[index] * 60 * 1000L);
		activity.intervalLabel.setText(labels[index]);
		activity.optionDialog.dismiss();
	}
}
