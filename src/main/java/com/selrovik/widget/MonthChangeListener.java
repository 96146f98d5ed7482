package com.selrovik.widget;

import com.selrovik.pai.wheel.widget.OnWheelChangedListener;
import com.selrovik.pai.wheel.widget.WheelView;

/**
 * The date wheel moved: its new day becomes the selected date.
 */
class MonthChangeListener implements OnWheelChangedListener {
	final HDDateDialog dialog;

	MonthChangeListener(HDDateDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		dialog.dateAdapter.select(newValue);
	}
}
