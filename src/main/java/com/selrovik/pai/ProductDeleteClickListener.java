/*
 * Runs from the works tab's delete button: each item in selectedProducts leaves storage through
 * DraftManager and leaves productData, then the selection is emptied and the button loses its
 * count.
 */
package com.selrovik.pai;

import android.view.View;

import com.selrovik.pai.draft.DraftManager;
import com.selrovik.pai.draft.ProductItem;

/**
 * Deletes the selected works.
 */
class ProductDeleteClickListener implements View.OnClickListener {
	final HomeDrfatBoxActivity activity;

	ProductDeleteClickListener(HomeDrfatBoxActivity activity) {
		this.activity = activity;
	}

	/** Removes the selected works from the database and the list. */
	@Override
	public void onClick(View v) {
		for (Object item : activity.selectedProducts) {
			DraftManager.getInstance().delete(((ProductItem) item).draft);
			activity.productData.remove(item);
		}
		activity.selectedProducts.clear();
		activity.productPanel.deleteButton.setText(R.string.action_delete);
		activity.productAdapter.notifyDataSetChanged();
		// Once the last work is gone, the no-result view replaces the list.
		if (activity.productData.size() == 0) {
			activity.productLoading.showNoResult(activity.getString(R.string.err_has_no_products), R.drawable.ic_error);
			activity.hideEmptyState();
		}
	}
}
