/*
 * The tap sends the party's id, name and level to PartyDetailActivity in a bundle, and this screen
 * stays open behind it.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.selrovik.common.util.IntentUtil;
import com.selrovik.pai.data.CategoryItem;

/**
 * Opens the party detail of the tapped free-eat row, as the party list does.
 */
class FreeEatItemClickListener implements AdapterView.OnItemClickListener {
	final FreeEatAcitivty activity;

	FreeEatItemClickListener(FreeEatAcitivty activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position counts the ListView's header rows, so subtracting getHeaderViewsCount maps it
		// into dataList; with one header, row 1 is dataList index 0.
		CategoryItem item = (CategoryItem) activity.dataList.get(position - ((ListView) parent).getHeaderViewsCount());
		Bundle bundle = new Bundle();
		bundle.putInt("id", item.getId());
		bundle.putString("title", item.getName());
		// The party's status is taken from the item's level.
		bundle.putInt("status", item.getLevel());
		IntentUtil.redirect(activity, PartyDetailActivity.class, false, bundle);
	}
}
