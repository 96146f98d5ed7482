/*
 * Switches the search screen between live shop suggestions and search history as the text in the
 * box changes. Only afterTextChanged does any work; the other two callbacks are empty.
 */
package com.selrovik.pai;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.selrovik.common.log.Logger;
import com.selrovik.pai.data.GeoPoint2;

class SearchKeywordTextWatcher implements TextWatcher {
    final SearchForKeywordActivity activity;
    SearchKeywordTextWatcher(SearchForKeywordActivity activity){
        this.activity = activity;
    }
    @Override
    public void afterTextChanged(Editable s) {
        String keyword = s.toString().trim();
        Logger.log("afterTextChanged =" + keyword);
        // Non-blank text makes the shop adapter the list adapter and resets shopList to a single
        // entry carrying the typed keyword with id -1. The search button is then shown and
        // searchShops is called with the keyword.
        if(!TextUtils.isEmpty(keyword)){
            this.activity.shopList.clear();
            this.activity.setListAdapter(this.activity.shopAdapter);
            this.activity.currentAdapter = this.activity.shopAdapter;
            // The adapter is notified here while the list is empty; the placeholder entry is added
            // afterwards.
            this.activity.shopAdapter.notifyDataSetChanged();
            GeoPoint2 searchKeyword = new GeoPoint2();
            searchKeyword.setName(keyword);
            searchKeyword.setId(-1);
            this.activity.shopList.add(searchKeyword);
            this.activity.searchButton.setVisibility(View.VISIBLE);
            this.activity.searchShops(keyword);
        }else{
            this.activity.searchButton.setVisibility(View.GONE);
            this.activity.setListAdapter(this.activity.historyAdapter);
            this.activity.currentAdapter = this.activity.historyAdapter;
            this.activity.loadHistory();
        }
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
        
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before,
            int count) {
        
    }
}
