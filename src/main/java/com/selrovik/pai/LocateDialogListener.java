/*
 * Handles taps in the sort dialog. The dialog is dismissed first, then only position 0 restarts
 * location; any other row, such as the cancel entry, just closes it.
 */
package com.selrovik.pai;

import android.view.View;
import android.widget.AdapterView;

import com.selrovik.widget.ListDialog;

class LocateDialogListener implements AdapterView.OnItemClickListener{
	final NearbyLayout nearbyLayout;
	final ListDialog dialog;
	
	LocateDialogListener(NearbyLayout nearbyLayout,ListDialog dialog) {
		this.nearbyLayout=nearbyLayout;
		this.dialog=dialog;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		dialog.dismiss();
		switch (position) {
		case 0:
			this.nearbyLayout.restartLocation();
			break;
		default:
			break;
		}					
	}

}
