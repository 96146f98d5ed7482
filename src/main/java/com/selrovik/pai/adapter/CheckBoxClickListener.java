/*
 * Forwards a click on a checkbox row to the adapter's item-checked listener with the row position,
 * and does nothing while no listener is set.
 */
package com.selrovik.pai.adapter;

import android.view.View;

class CheckBoxClickListener implements View.OnClickListener {
	final int position;
	final CheckBoxListAdapter adapter;
	CheckBoxClickListener(CheckBoxListAdapter adapter,int position){
		this.adapter = adapter;
		this.position=position;
	}
	@Override
	public void onClick(View v) {
			if (adapter.listener != null) {
				adapter.listener.onItemChecked(position);
			}
	}

}
