/*
 * Records one keyword in search history. It opens a new HistoryKeywordDao into the activity's
 * historyStore field, inserts the keyword and then closes the store.
 */
package com.selrovik.pai;

import com.selrovik.pai.database.HistoryKeywordDao;

class SearchKeywordRunnable implements Runnable {
    final SearchForKeywordActivity activity;
    final String keyword;
    SearchKeywordRunnable(SearchForKeywordActivity activity, String keyword){
        this.activity = activity;
        this.keyword = keyword;
    }
    @Override
    public void run() {
    	activity.historyStore = new HistoryKeywordDao(activity);
        activity.historyStore.addHistoryKeyword(keyword);
        activity.historyStore.close();
    }
}
