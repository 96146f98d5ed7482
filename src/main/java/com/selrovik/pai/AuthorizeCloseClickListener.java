/*
 * Click handler that finishes the Authorize activity it was built with, so any tap closes that
 * screen.
 */
package com.selrovik.pai;

import android.view.View;

class AuthorizeCloseClickListener implements View.OnClickListener{
	
	final Authorize activity;
	
	AuthorizeCloseClickListener(Authorize activity){
		this.activity = activity;
	}
	
	public void onClick(View paramView) {
		activity.finish();
	}

}
