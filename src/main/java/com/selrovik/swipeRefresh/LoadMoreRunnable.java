package com.selrovik.swipeRefresh;

import android.os.AsyncTask;

/**
 * Loads the next page (the first one again when reloading) off the UI thread and shows the
 * result, or the load error, in the list.
 */
class LoadMoreRunnable extends AsyncTask<Void, Void, DataResult> implements Runnable {
    final DataListLayout layout;
    private final boolean reload;

    LoadMoreRunnable(DataListLayout layout) {
        this.layout = layout;
        this.reload = layout.reloading;
    }

    @Override
    public void run() {
        execute();
    }

    @Override
    protected DataResult doInBackground(Void... params) {
        try {
            return layout.adapter.loadData(reload);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(DataResult result) {
        if (result != null) {
            layout.showResult(result);
        } else {
            layout.showLoadError();
        }
    }
}
