package com.selrovik.pai.wheel.widget.adapters;

import android.content.Context;

/**
 * The numbers from minValue to maxValue, each written with the given format ("%02d" shows 7 as
 * "07").
 */
public class NumericWheelAdapter extends AbstractWheelTextAdapter {

	private final int minValue;
	private final int maxValue;
	private final String format;

	public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
		super(context);
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.format = format;
	}

	@Override
	public int getItemsCount() {
		return maxValue - minValue + 1;
	}

	@Override
	protected CharSequence getItemText(int index) {
		return String.format(format, minValue + index);
	}
}
