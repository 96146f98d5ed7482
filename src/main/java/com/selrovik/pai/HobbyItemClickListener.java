/*
 * Selection state is kept on the activity: the names decide whether a cell is selected,
 * selectedList holds the chosen items, and selectedCount caps how many there are.
 */
package com.selrovik.pai;

import android.view.View;
import android.widget.AdapterView;

import com.selrovik.pai.netdata.InterestData;

/**
 * A cell toggles its interest: a selected one is dropped, another is added while fewer than
 * maxCount are selected.
 */
class HobbyItemClickListener implements AdapterView.OnItemClickListener {
	final HobbyListActivity activity;

	HobbyItemClickListener(HobbyListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		InterestData interest = (InterestData) parent.getItemAtPosition(position);
		// Membership is judged by name, but the entry to remove is found in selectedList by id, so
		// both keys must agree.
		if (activity.selectedNames.contains(interest.name)) {
			activity.selectedNames.remove(interest.name);
			for (int i = 0; i < activity.selectedList.size(); i++) {
				if (((InterestData) activity.selectedList.get(i)).id == interest.id) {
					activity.selectedList.remove(i);
					break;
				}
			}
			activity.selectedCount--;
		} else if (activity.selectedCount >= activity.maxCount) {
			activity.showToast(activity.getString(R.string.hobby_max, activity.maxCount));
			return;
		} else {
			activity.selectedNames.add(interest.name);
			activity.selectedList.add(interest);
			activity.selectedCount++;
		}
		// The redraw shows the new selected state of each cell.
		activity.adapter.notifyDataSetChanged();
	}
}
