/*
 * Opens the dialer with the first space-separated part of the stored phone string; a null or empty
 * string does nothing.
 */
package com.selrovik.pai;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class DialClickListener implements View.OnClickListener {

	final PaiDetailPageActivityV3 activity;
	final String phone;
	
	DialClickListener(PaiDetailPageActivityV3 activity, String phone)
	{
		this.activity = activity;
		this.phone = phone;
	}
	
	@Override
	public void onClick(View v) {
		if(phone!=null&&!phone.equals("")){
			// Example: "123 456" dials tel:123.
			String[] phoneNum = phone.split(" ");
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+phoneNum[0]));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
		}
	}
}
