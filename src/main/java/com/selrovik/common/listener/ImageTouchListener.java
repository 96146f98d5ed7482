package com.selrovik.common.listener;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Shows a row's image pressed while the row is held; the touch goes on to the row.
 */
public class ImageTouchListener implements View.OnTouchListener {
	private final ImageView image;

	public ImageTouchListener(ImageView image) {
		this.image = image;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			image.setPressed(true);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			image.setPressed(false);
			break;
		}
		return false;
	}
}
