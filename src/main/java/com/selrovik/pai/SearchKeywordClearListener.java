/*
 * Clear button handler: empties the search box, drops every shop result and has the shop adapter
 * redraw the now empty list.
 */
package com.selrovik.pai;

import android.view.View;

class SearchKeywordClearListener implements View.OnClickListener {
    final SearchForKeywordActivity activity;
    SearchKeywordClearListener(SearchForKeywordActivity activity){
        this.activity = activity ;
    }
    @Override
    public void onClick(View v) {
        this.activity.searchEdit.setText("");
        this.activity.shopList.clear();
        this.activity.shopAdapter.notifyDataSetChanged();
    }
}
