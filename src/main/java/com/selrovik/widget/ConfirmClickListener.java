package com.selrovik.widget;

import android.view.View;

import java.util.Calendar;

/**
 * Gives the listener the selected day with the hour and minute of the wheels, on a copy of the
 * dialog's starting calendar.
 */
class ConfirmClickListener implements View.OnClickListener {
	final HDDateDialog dialog;
	final Calendar calendar;

	ConfirmClickListener(HDDateDialog dialog, Calendar calendar) {
		this.dialog = dialog;
		this.calendar = calendar;
	}

	@Override
	public void onClick(View v) {
		if (dialog.okListener != null) {
			Calendar date = (Calendar) calendar.clone();
			date.set(dialog.selectedYear, dialog.selectedMonth, dialog.selectedDay,
					dialog.hourWheel.getCurrentItem(), dialog.minuteWheel.getCurrentItem(), 0);
			dialog.okListener.onDateSelected(date);
		}
	}
}
