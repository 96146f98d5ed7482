package com.selrovik.widget;

import java.util.Calendar;

/**
 * Receives the date and time confirmed in an HDDateDialog.
 */
public interface DateSelectedListener {
	void onDateSelected(Calendar date);
}
