/*
 * A date and time picker built from three wheels: a date wheel driven by DateWheelAdapter, plus
 * cyclic hour and minute wheels that show two-digit numbers. On creation the hour and minute
 * wheels are set to the current time from a Calendar. That same Calendar object is handed to both
 * the date adapter and the confirm listener, so they share it. The change and click listeners
 * receive this dialog, and callers register a DateSelectedListener for confirmation and a click
 * handler for the backdrop view.
 */
package com.selrovik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrovik.pai.R;
import com.selrovik.pai.wheel.widget.WheelView;
import com.selrovik.pai.wheel.widget.adapters.NumericWheelAdapter;

import java.util.Calendar;
import java.util.Locale;

/**
 * 日期时间选择dialog
 * 
 */
public class HDDateDialog extends LinearLayout{

	DateSelectedListener okListener = null;
	Context context = null;

	WheelView monthWheel;
	WheelView hourWheel;
	WheelView minuteWheel;

	NumericWheelAdapter hourAdapter;
	NumericWheelAdapter minuteAdapter;
	private View blackView;
	private TextView confirmButton;
	DateWheelAdapter dateAdapter;
	
	public HDDateDialog(Context ctx) {
		super(ctx);
		context = ctx;
		initView();
	}

	public HDDateDialog(Context context, AttributeSet attrs) {
		super(context,attrs);
		this.context = context;
		initView();
	}

	private void initView() {
		// Dialog Part
		LayoutInflater inflater = (LayoutInflater) context
		.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		inflater.inflate(R.layout.time_dialog_view, this);

		monthWheel = (WheelView) this.findViewById(R.id.monthWheel);
		hourWheel = (WheelView) this.findViewById(R.id.hourWheel);
		minuteWheel = (WheelView) this.findViewById(R.id.minuteWheel);
		
		blackView = this.findViewById(R.id.blackView);
		confirmButton = (TextView)this.findViewById(R.id.confirmButton);

		// Values 0 to 23 padded to two digits, so 7 shows as "07". Since the range starts at 0, an
		// item's index equals its hour.
		hourAdapter = new NumericWheelAdapter(context, 0, 23, "%02d");
		hourAdapter.setItemResource(R.layout.wheel_text_centered);
		hourAdapter.setItemTextResource(R.id.wheelText);
		hourAdapter.setTextColor(context.getResources().getColor(R.color.wheelTextColor));
		hourAdapter.setSecondaryTextColor(context.getResources().getColor(R.color.color9));
		hourWheel.setViewAdapter(hourAdapter);
		hourWheel.setCyclic(true);
		hourWheel.addChangingListener(new HourChangeListener(this));
		
		minuteAdapter = new NumericWheelAdapter(context, 0, 59, "%02d");
		minuteAdapter.setItemResource(R.layout.wheel_text_centered);
		minuteAdapter.setItemTextResource(R.id.wheelText);
		minuteAdapter.setTextColor(context.getResources().getColor(R.color.wheelTextColor));
		minuteAdapter.setSecondaryTextColor(context.getResources().getColor(R.color.color9));
		minuteWheel.setViewAdapter(minuteAdapter);
		minuteWheel.setCyclic(true);
		minuteWheel.addChangingListener(new MinuteChangeListener(this));
		
		Calendar calendar = Calendar.getInstance(Locale.CHINA);
        int h = calendar.get(Calendar.HOUR_OF_DAY);
        int m = calendar.get(Calendar.MINUTE);
        
        // This works because index equals value: at 14:05, item 14 and item 5 are selected.
        hourWheel.setCurrentItem(h);
        minuteWheel.setCurrentItem(m);
		
		dateAdapter = new DateWheelAdapter(this, context, calendar);
		monthWheel.setViewAdapter(dateAdapter);//设置adaptar
		// The date wheel opens on its first item, whatever the adapter places there.
		monthWheel.setCurrentItem(0);
		monthWheel.setCyclic(true);
		monthWheel.addChangingListener(new MonthChangeListener(this));
		
		confirmButton.setOnClickListener(new ConfirmClickListener(this,calendar));
	}
	
	/**
	 * Package-visible, so helper classes in this package can read and write them; nothing in this
	 * class assigns them.
	 */
	int selectedYear;
	int selectedMonth;
	int selectedDay;
	/**获取日期滚轮当前选中的位置*/
	private int getCurrentMonthIndex(){
		return monthWheel.getCurrentItem();
	}
	
	public void setBlackViewClick(OnClickListener listener){
		blackView.setOnClickListener(listener);
	}
	
	/**
	 * 设置日期选取的时候确认响应*/
	public void setHDDateDialogOKListener(DateSelectedListener okListener){
		this.okListener = okListener;
	}
	
}
