package com.selrovik.widget;

import com.selrovik.pai.wheel.widget.OnWheelChangedListener;
import com.selrovik.pai.wheel.widget.WheelView;

/**
 * The hour wheel moved: its new item is drawn in the current-item color.
 */
class HourChangeListener implements OnWheelChangedListener {
	final HDDateDialog dialog;

	HourChangeListener(HDDateDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		dialog.hourAdapter.setCurrentIndex(newValue);
	}
}
