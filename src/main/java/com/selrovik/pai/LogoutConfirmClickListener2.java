/*
 * Confirm handler of the logout dialog: it dismisses the dialog first, then runs a CacheClearTask
 * with the more screen as context over PathConfig.haopaiDir.
 */
package com.selrovik.pai;

import android.view.View;

import com.selrovik.pai.config.PathConfig;
import com.selrovik.pai.publish.CacheClearTask;
import com.selrovik.widget.ListDialog;

class LogoutConfirmClickListener2 implements View.OnClickListener{
	
	final LogoutClickListener owner;
	final ListDialog dialog;
	
	LogoutConfirmClickListener2(LogoutClickListener owner,ListDialog dialog){
		this.owner = owner;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		CacheClearTask task = new CacheClearTask();		
		task.setContext(owner.activity);
		task.execute(PathConfig.haopaiDir);
	}

}
