package com.selrovik.pai;

import com.selrovik.pai.draft.DraftStateListener;
import com.selrovik.pai.draft.ProductItem;

/**
 * Keeps the works tab selection in step with the works marked selected.
 */
class ProductItemStateListener implements DraftStateListener {
	final HomeDrfatBoxActivity activity;

	ProductItemStateListener(HomeDrfatBoxActivity activity) {
		this.activity = activity;
	}

	/** Collects the selected works and shows their count on the delete button. */
	@Override
	public void onStateChanged() {
		activity.selectedProducts.clear();
		for (Object item : activity.productData) {
			if (((ProductItem) item).selected) {
				activity.selectedProducts.add(item);
			}
		}
		activity.productPanel.deleteButton.setText(activity.getString(R.string.action_delete) + "(" + activity.selectedProducts.size() + ")");
		activity.productAdapter.notifyDataSetChanged();
	}
}
