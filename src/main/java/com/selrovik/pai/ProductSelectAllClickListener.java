package com.selrovik.pai;

import android.view.View;

import com.selrovik.pai.draft.ProductItem;

/**
 * Select all / none in the works tab.
 */
class ProductSelectAllClickListener implements View.OnClickListener {
	final HomeDrfatBoxActivity activity;

	ProductSelectAllClickListener(HomeDrfatBoxActivity activity) {
		this.activity = activity;
	}

	/** Selects every work, or, when all are selected ("取消全选"), none. */
	@Override
	public void onClick(View v) {
		boolean all = !activity.getString(R.string.draft_unselect_all).equals(activity.productPanel.selectAllButton.getText().toString());
		for (Object item : activity.productData) {
			((ProductItem) item).selected = all;
		}
		activity.productPanel.selectAllButton.setText(all ? R.string.draft_unselect_all : R.string.select_all);
		new ProductItemStateListener(activity).onStateChanged();
	}
}
