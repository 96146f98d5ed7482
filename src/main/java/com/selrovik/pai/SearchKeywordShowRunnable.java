/*
 * Deletes every saved search keyword, using a newly opened HistoryKeywordDao that is stored in the
 * activity's historyStore field and closed afterwards.
 */
package com.selrovik.pai;

import com.selrovik.pai.database.HistoryKeywordDao;

class SearchKeywordShowRunnable implements Runnable {
    final SearchForKeywordActivity activity;
    SearchKeywordShowRunnable(SearchForKeywordActivity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
    	activity.historyStore = new HistoryKeywordDao(activity);
        activity.historyStore.deleteAllHistoryKeywords();
        activity.historyStore.close();
    }
}
