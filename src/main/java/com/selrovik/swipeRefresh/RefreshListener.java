package com.selrovik.swipeRefresh;

/**
 * Told when the user pulls a SwipeRefreshLayout down far enough to refresh.
 */
public interface RefreshListener {
    void onRefresh();
}
