/*
 * Bound to the cancel entry of the quit dialog; it only dismisses that dialog, leaving the post
 * and its photo file as they are.
 */
package com.selrovik.pai;

import android.view.View;

import com.selrovik.widget.ActionSheetDialog;

/**
 * Stays on the post.
 */
class PublishPaiCancelQuitClickListener implements View.OnClickListener {
	final PublishPaiActivity activity;
	final ActionSheetDialog dialog;

	PublishPaiCancelQuitClickListener(PublishPaiActivity activity, ActionSheetDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
