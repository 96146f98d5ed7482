package com.selrovik.pai;

import android.view.View;

import com.selrovik.widget.DateSelectedListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The date dialog's confirm in PublishSocialActivity: keeps the day and time picked, shows them
 * and closes the dialog. startDate keeps a trailing space, as submit joins it to startTime with
 * nothing between.
 */
class DateDialogOkListener implements DateSelectedListener {
	final PublishSocialActivity activity;

	DateDialogOkListener(PublishSocialActivity activity) {
		this.activity = activity;
	}

	public void onDateSelected(Calendar date) {
		activity.startDate = new SimpleDateFormat("yyyy-MM-dd ", Locale.CHINA).format(date.getTime());
		activity.startTime = new SimpleDateFormat("HH:mm", Locale.CHINA).format(date.getTime());
		activity.dateText.setText(activity.startDate + activity.startTime);
		activity.dateDialog.setVisibility(View.GONE);
	}
}
