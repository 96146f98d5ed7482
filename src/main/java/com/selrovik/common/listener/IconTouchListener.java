package com.selrovik.common.listener;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Shows an icon pressed while the touched view is held; the touch goes on to the view.
 */
public class IconTouchListener implements View.OnTouchListener {
	private final ImageView icon;

	public IconTouchListener(ImageView icon) {
		this.icon = icon;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			icon.setPressed(true);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			icon.setPressed(false);
			break;
		}
		return false;
	}
}
