package com.selrovik.swipeRefresh;

import android.view.View;

/**
 * Shows the loading layout with its progress and hides the failure text and reload button.
 */
class ShowLoadingRunnable implements Runnable {
    final LoadingLayout layout;

    ShowLoadingRunnable(LoadingLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.setVisibility(View.VISIBLE);
        layout.progressView.setVisibility(View.VISIBLE);
        layout.failedView.setVisibility(View.GONE);
        layout.reloadButton.setVisibility(View.GONE);
    }
}
