/*
 * Builds and shows the logout confirmation dialog on the more screen, sets its title and button
 * labels, and attaches the confirm and cancel listeners.
 */
package com.selrovik.pai;

import android.view.View;
import android.widget.Button;

import com.selrovik.widget.ListDialog;

class LogoutClickListener implements View.OnClickListener{
	
	final MoreActivity activity;
	
	LogoutClickListener(MoreActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The title passed here is replaced below by the logout_confirm text.
		ListDialog logoutDialog = new ListDialog(activity,activity.getString(R.string.news_dialog_title),2);
		// Touching outside closes the dialog, so the user can leave without pressing either
		// button.
		logoutDialog.setCanceledOnTouchOutside(true);
		logoutDialog.show();
		Button confirm = logoutDialog.getPositiveButton();
		Button cancel	= logoutDialog.getNegativeButton();
		logoutDialog.getTitleView().setText(activity.getString(R.string.logout_confirm));
		confirm.setText(activity.getString(R.string.string_confirm));
		cancel.setText(activity.getString(R.string.dialog_cancel));
		confirm.setOnClickListener(new LogoutConfirmClickListener2(this,logoutDialog));
		cancel.setOnClickListener(new LogoutCancelClickListener(this,logoutDialog));
	}

}
