package com.selrovik.pai.util;

import android.content.Context;
import android.widget.ImageView;

import com.selrovik.common.util.ImageLoaderUtilV2;

/**
 * Badge, cover and level images: UserHelper.loadAvatar with the url before the type. Type 0
 * hides the view; any other type shows it and loads the url.
 */
public class AvatarLoader {

	public static void load(Context context, String url, ImageView view, int type) {
		UserHelper.loadAvatar(context, type, view, url);
	}

	public static void setLevelIcon(Context context, int level, ImageView view, String iconUrl) {
		UserHelper.loadAvatar(context, level, view, iconUrl);
	}

	/** Drops the loaded images, so the next load fetches them again. */
	public static void reset() {
		ImageLoaderUtilV2.instance.reset();
	}
}
