package com.selrovik.pai;

import android.widget.ImageView;

/**
 * Shows a user's level on the level icon (a level-list drawable).
 */
class NumberUtil {

	static void setLevelImage(ImageView view, int level) {
		view.setImageLevel(level);
	}
}
