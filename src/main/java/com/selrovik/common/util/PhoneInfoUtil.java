package com.selrovik.common.util;

import android.content.Context;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.selrovik.common.core.PrefsStore;

import java.util.UUID;

/**
 * Screen sizes and unit conversions, and the ids of this device and install.
 */
public class PhoneInfoUtil {

	public static int dip2px(Context context, float dip) {
		float density = context.getResources().getDisplayMetrics().density;
		return (int) (dip * density + 0.5f);
	}

	public static int sp2px(float sp, float scaledDensity) {
		return (int) (sp * scaledDensity + 0.5f);
	}

	public static DisplayMetrics getScreenPix(Context context) {
		return context.getResources().getDisplayMetrics();
	}

	/**
	 * Height of the status bar in pixels, 0 when the system declares none.
	 */
	public static int getStatusHeight(Context context) {
		int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
	}

	/**
	 * The device's Android id (the telephony device id is not given to apps on current systems);
	 * the install's uuid on a device that has none, such as the JVM host.
	 */
	public static String getDeviceId(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return id != null ? id : uuid(context);
	}

	/**
	 * A random id made on first use and kept in the preferences, so it lasts as long as the
	 * install.
	 */
	public static String uuid(Context context) {
		PrefsStore prefs = new PrefsStore(context);
		String uuid = prefs.getString("install_uuid", "");
		if (uuid.length() == 0) {
			uuid = UUID.randomUUID().toString();
			prefs.putString("install_uuid", uuid);
		}
		return uuid;
	}
}
