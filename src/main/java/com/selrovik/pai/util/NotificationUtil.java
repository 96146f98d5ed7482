package com.selrovik.pai.util;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.selrovik.pai.PaiApp;

/**
 * Small helpers the screens share: status bar height, text fitting, app links, stored numbers
 * and the pull-message switch.
 */
public class NotificationUtil {

	private static final String APP_SCHEME = "eateryapp://";

	public static int getStatusBarHeight(Context context) {
		int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
	}

	/**
	 * Cuts the text to maxLength characters, then ellipsizes it to fit width pixels at 14sp.
	 */
	public static CharSequence fitText(Context context, String text, int maxLength, int width) {
		if (text.length() > maxLength) {
			text = text.substring(0, maxLength) + "…";
		}
		TextPaint paint = new TextPaint();
		paint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
		return TextUtils.ellipsize(text, paint, width, TextUtils.TruncateAt.END);
	}

	/**
	 * Opens an app link (eateryapp://) in the app's own screen and returns true; any other URL is
	 * left to the caller.
	 */
	public static boolean handleUrl(Context context, String url) {
		if (url.startsWith(APP_SCHEME)) {
			UrlRouter.openAppScheme(context, url);
			return true;
		}
		return false;
	}

	/** The prompt flag of the location cache: 1 asks to offer the located city. */
	public static int getPromptFlag(String flag) {
		return Integer.parseInt(flag);
	}

	public static int toInt(String value) {
		return Integer.parseInt(value);
	}

	/** Records the current screen size in the settings. */
	public static void update(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		PaiApp.userConfig.setScreenWidth(dm.widthPixels);
		PaiApp.userConfig.setScreenHeight(dm.heightPixels);
	}

	/** Turns the pull-message service on for the next start. */
	public static void enable() {
		PaiApp.userConfig.setPushMsgSwitch(true);
	}

	public static void disable() {
		PaiApp.userConfig.setPushMsgSwitch(false);
	}
}
