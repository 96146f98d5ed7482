/*
 * Picks a category tag on the collection screen. It records the tag's code as tagId, highlights it
 * in the tag adapter, reloads data with the refresh flag and hides the tag panel.
 */
package com.selrovik.pai;

import android.view.View;
import android.widget.AdapterView;

import com.selrovik.pai.data.ApiResponse;

/**
 * 分类标签点击的listener
 */
class CollectCategoryClickListener implements AdapterView.OnItemClickListener {

	final CollectActivity activity;

	CollectCategoryClickListener(CollectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions at or past the end of tags are ignored.
		if (position < activity.tags.size()) {
			ApiResponse tag = (ApiResponse) activity.tags.get(position);
			// Code -1 entries are not selectable, and no tag is chosen while a load runs.
			if (tag.getCode() == -1 || activity.loading) {
				return;
			} else {
				activity.tagId = tag.getCode();
				activity.tagAdapter.setSelectedId( activity.tagId );
				activity.loadData(true);
				activity.tagPanel.setVisibility(View.GONE);
			}
		}
	}

}
