package com.selrovik.pai;

import android.view.View;
import android.widget.AdapterView;

import com.selrovik.pai.netdata.AtUser;

/** A tap selects a friend, or takes a selected one out of the selection. */
class ContactItemClick implements AdapterView.OnItemClickListener {
	private final ContactActivity activity;

	ContactItemClick(ContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		AtUser friend = (AtUser) parent.getItemAtPosition(position);
		friend.selected = !friend.selected;
		if (friend.selected) {
			activity.selectedFriends.add(friend);
		} else {
			activity.selectedFriends.remove(friend);
		}
		activity.adapter.notifyDataSetChanged();
	}
}
