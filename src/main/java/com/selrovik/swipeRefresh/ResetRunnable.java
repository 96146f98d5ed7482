package com.selrovik.swipeRefresh;

/**
 * Takes the refresh spinner of the list away once a load has finished.
 */
class ResetRunnable implements Runnable {
    final DataListLayout layout;

    ResetRunnable(DataListLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.refreshLayout.setRefreshing(false);
    }
}
