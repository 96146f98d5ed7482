/*
 * Opens the collection detail screen for the tapped row, putting the item's total, title and page
 * into the bundle as specialId, specialName and uid.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.selrovik.common.util.IntentUtil;
import com.selrovik.pai.data.RecipeFormData;

class CollectItemClickListener implements AdapterView.OnItemClickListener {

	final CollectActivity activity;

	CollectItemClickListener(CollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The items index is the position minus one, so position 1 opens items[0].
		RecipeFormData item = (RecipeFormData) activity.items.get(position-1);
		Bundle bundle = new Bundle();
		bundle.putInt("specialId", item.getTotal());
		bundle.putString("specialName", item.getTitle());
		bundle.putString("uid", item.getPage()+"");
		
		IntentUtil.redirect(activity, CollectDetailActivity.class, false, bundle);
	}
}
