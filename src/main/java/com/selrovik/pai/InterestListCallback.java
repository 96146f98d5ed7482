/*
 * Fills the interest grid with the server's full list and rebuilds selectedNames from the
 * interests whose id matches an entry of selectedList.
 */
package com.selrovik.pai;

import com.selrovik.pai.net.RequestManager;
import com.selrovik.pai.netdata.InterestData;
import com.selrovik.pai.netdata.InterestListData;
import com.selrovik.pai.netdata.NetData;

/**
 * Shows all interests in the grid, marking the preselected ones (matched by id) as selected.
 */
class InterestListCallback implements RequestManager.Callback {
	final HobbyListActivity activity;

	InterestListCallback(HobbyListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(NetData data) {
		InterestListData interests = (InterestListData) data;
		// Cleared first so that names from an earlier answer do not linger.
		activity.selectedNames.clear();
		for (InterestData interest : interests.list) {
			// Each match adds the name, so an id listed twice in selectedList adds it twice, and
			// selected entries missing from the server list add nothing.
			for (Object selected : activity.selectedList) {
				if (((InterestData) selected).id == interest.id)
					activity.selectedNames.add(interest.name);
			}
		}
		activity.adapter.items = interests.list;
		activity.adapter.notifyDataSetChanged();
		activity.loadingHelper.showContent();
	}

	@Override
	public void onError(String errorCode, String errorMsg) {
		// On error the grid and the loading view are left as they were.
		activity.showMessage(errorMsg);
	}
}
