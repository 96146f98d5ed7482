/*
 * Toggles a tag's selected state when its row is tapped, raising or lowering
 * activity.selectedCount with each change. A new selection is refused with a toast once three are
 * chosen. The check mark in the tapped row is shown or hidden directly, without redrawing the
 * adapter.
 */
package com.selrovik.pai;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

class ChooseShopTagsItemClickListener implements AdapterView.OnItemClickListener {

	final ChooseShopTagsActivity activity;

	ChooseShopTagsItemClickListener(ChooseShopTagsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
		ImageView selectmark = (ImageView) view.findViewById(R.id.check);
		if (activity.tags.get(position).getSuccess()) {
			selectmark.setVisibility(View.GONE);
			activity.tags.get(position).setSuccess(false);
			activity.selectedCount--;
		}else {
			if (activity.selectedCount >= 3) {
				Toast.makeText(activity, "最多只能3个", Toast.LENGTH_SHORT).show();
				return;
			}else {
				selectmark.setVisibility(View.VISIBLE);
				activity.tags.get(position).setSuccess(true);
				activity.selectedCount++;
			}
		}
	}
}
