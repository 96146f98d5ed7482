package com.selrovik.widget;

import com.selrovik.pai.wheel.widget.OnWheelChangedListener;
import com.selrovik.pai.wheel.widget.WheelView;

/**
 * The minute wheel moved: its new item is drawn in the current-item color.
 */
class MinuteChangeListener implements OnWheelChangedListener {
	final HDDateDialog dialog;

	MinuteChangeListener(HDDateDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		dialog.minuteAdapter.setCurrentIndex(newValue);
	}
}
