/*
 * Keyboard action handler for the search box: a non-blank trimmed keyword is saved to search
 * history and then passed to openSearchResults.
 */
package com.selrovik.pai;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import com.selrovik.pai.database.HistoryKeywordDao;

class SearchKeywordEditorActionListener implements TextView.OnEditorActionListener {
    final SearchForKeywordActivity activity;
    SearchKeywordEditorActionListener(SearchForKeywordActivity activity){
        this.activity = activity;
    }
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        String keyword = this.activity.searchEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(keyword)) {
        	// A fresh HistoryKeywordDao is opened and closed around the single insert, and it
        	// stays assigned to the activity's historyStore field.
        	this.activity.historyStore = new HistoryKeywordDao(this.activity);
        	this.activity.historyStore.addHistoryKeyword(keyword);
        	this.activity.historyStore.close();
            this.activity.openSearchResults(keyword);
        }
        // Returning false leaves the key event unconsumed, even after a search has started.
        return false;
    }
}
