/*
 * Click handler that re-requests the results with loadList(false, false), leaving offset
 * unchanged.
 */
package com.selrovik.pai;

import android.view.View;

class SearchResultsReloadListener implements View.OnClickListener {
	final SearchResultsActivity activity;
	SearchResultsReloadListener(SearchResultsActivity activity){
        this.activity = activity;
    }
    public void onClick(View v) {
        this.activity.loadList(false, false);
    }
}
