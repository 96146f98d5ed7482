package com.selrovik.widget;

import android.content.Context;

import com.selrovik.pai.wheel.widget.adapters.AbstractWheelTextAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The next DAYS days, starting with the day of the given calendar. Selecting an item writes its
 * year, month (Calendar's 0-based month) and day into the dialog; the first day is selected at
 * start.
 */
class DateWheelAdapter extends AbstractWheelTextAdapter {

	private static final int DAYS = 30;

	private final HDDateDialog dialog;
	private final Calendar start;
	private final SimpleDateFormat format = new SimpleDateFormat("M月d日 EEE", Locale.CHINA);

	DateWheelAdapter(HDDateDialog dialog, Context context, Calendar start) {
		super(context);
		this.dialog = dialog;
		this.start = start;
		setItemResource(com.selrovik.pai.R.layout.wheel_text_centered);
		setItemTextResource(com.selrovik.pai.R.id.wheelText);
		setTextColor(context.getResources().getColor(com.selrovik.pai.R.color.wheelTextColor));
		setSecondaryTextColor(context.getResources().getColor(com.selrovik.pai.R.color.color9));
		select(0);
	}

	private Calendar dayAt(int index) {
		Calendar day = (Calendar) start.clone();
		day.add(Calendar.DAY_OF_MONTH, index);
		return day;
	}

	final void select(int index) {
		setCurrentIndex(index);
		Calendar day = dayAt(index);
		dialog.selectedYear = day.get(Calendar.YEAR);
		dialog.selectedMonth = day.get(Calendar.MONTH);
		dialog.selectedDay = day.get(Calendar.DAY_OF_MONTH);
	}

	@Override
	public int getItemsCount() {
		return DAYS;
	}

	@Override
	protected CharSequence getItemText(int index) {
		return format.format(dayAt(index).getTime());
	}
}
