/*
 * Shows a dialog pinned to the bottom of the screen with a slide animation style, stretched to the
 * full display width each time it is shown, and able to toggle the soft keyboard shortly after it
 * appears.
 */
package com.selrovik.pai.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;

import com.selrovik.pai.R;

public class BottomSlideDialog extends Dialog {


	/**
	 * When true, show() schedules the keyboard toggle; it starts false.
	 */
	private boolean hideInputOnShow = false;
	
	public BottomSlideDialog(Context context) {
		super(context,R.style.push_bottom_animation_dialog);
	}

	/**
	 * new Handler() binds to the calling thread's looper, so this must be called on a thread that
	 * has one, such as the UI thread.
	 */
	private void hideKeyboardDelayed() {
		new Handler().postDelayed(new ToggleInputRunnable(this), 100);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setCanceledOnTouchOutside(true);
		getWindow().setWindowAnimations(R.style.push_bottom_animation);
		getWindow().setGravity(Gravity.BOTTOM);
	}

	@Override
	public void show() {
		// super.show() runs onCreate on first show, so the width is set afterwards on the created
		// window, overriding the layout width.
		super.show();
		DisplayMetrics dm = getContext().getApplicationContext().getResources().getDisplayMetrics();
		WindowManager.LayoutParams p = getWindow().getAttributes();
		p.width =  dm.widthPixels;
		getWindow().setAttributes(p);
		if (hideInputOnShow) {
			hideKeyboardDelayed();
		}
	}
}
