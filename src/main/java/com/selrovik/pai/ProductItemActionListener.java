/*
 * Maps a tap on a work row to its ProductItem through the row's Integer tag, which holds the row's
 * index in productData.
 */
package com.selrovik.pai;

import android.view.View;

import com.selrovik.pai.draft.DraftManager;
import com.selrovik.pai.draft.ProductItem;

/**
 * A work row: in edit mode it toggles the selection.
 */
class ProductItemActionListener implements View.OnClickListener {
	final HomeDrfatBoxActivity activity;

	ProductItemActionListener(HomeDrfatBoxActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Outside edit mode the tap does nothing here.
		if (DraftManager.getInstance().isEditMode()) {
			((ProductItem) activity.productData.get(((Integer) v.getTag()).intValue())).toggleSelected();
		}
	}
}
