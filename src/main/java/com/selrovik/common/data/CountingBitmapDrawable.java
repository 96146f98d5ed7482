package com.selrovik.common.data;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * A bitmap drawable that counts the views showing it and recycles its bitmap when the last of
 * them is detached from its window.
 */
public class CountingBitmapDrawable extends BitmapDrawable {
	private int displayCount = 0;

	public CountingBitmapDrawable(BitmapDrawable drawable) {
		super(null, drawable.getBitmap());
	}

	/**
	 * displayed: a view starts (true) or stops (false) showing it; detached: the stop comes from
	 * the view leaving its window.
	 */
	public void setDisplayed(boolean displayed, boolean detached) {
		synchronized (this) {
			if (displayed) {
				displayCount++;
			} else if (displayCount > 0) {
				displayCount--;
			}
			Bitmap bitmap = getBitmap();
			if (displayCount == 0 && detached && bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
			}
		}
	}
}
