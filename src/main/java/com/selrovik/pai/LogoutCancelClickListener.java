/*
 * Cancel handler of the logout dialog; it only dismisses the dialog it was given and never reads
 * owner.
 */
package com.selrovik.pai;

import android.view.View;

import com.selrovik.widget.ListDialog;

class LogoutCancelClickListener implements View.OnClickListener{
	
	final LogoutClickListener owner;
	final ListDialog dialog;
	
	LogoutCancelClickListener(LogoutClickListener owner,ListDialog dialog){
		this.owner = owner;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
