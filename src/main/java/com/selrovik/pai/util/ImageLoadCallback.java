/*
 * Callback for an image load tied to a list position, reporting either failure or the resulting
 * Bitmap.
 */
package com.selrovik.pai.util;

import android.graphics.Bitmap;

public interface ImageLoadCallback {
	public void onLoadFailed(int position);
	public void onLoaded(int position, Bitmap bitmap);
}
