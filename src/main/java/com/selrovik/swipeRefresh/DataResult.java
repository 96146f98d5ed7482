package com.selrovik.swipeRefresh;

import java.util.List;

/**
 * One page loaded by a DataAdapter: its items and whether more pages follow.
 */
public class DataResult {
    public List items;
    public boolean noMoreData;
}
