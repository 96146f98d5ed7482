/*
 * A RelativeLayout that wraps a swipe-to-refresh list with a loading screen, empty-view and
 * section-title containers, and a float view that tracks scroll direction. onFinishInflate finds
 * the child views and shows only the loading layout at first. A swipe refresh, or a fling that
 * ends on a row of type -1, reaches scheduleLoadMore, which posts a LoadMoreRunnable after 500 ms.
 * Results return through showResult or showLoadError, which update the DataAdapter and post
 * resetRunnable one second later. The loading flag stops a second load from being scheduled, and
 * reloading makes showResult replace the list rather than append to it.
 */
package com.selrovik.swipeRefresh;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.AbsListView.OnScrollListener;
import android.widget.Toast;

import com.selrovik.pai.R;

import java.util.ArrayList;
import java.util.List;

public class DataListLayout extends RelativeLayout implements android.view.View.OnClickListener, android.widget.AbsListView.OnScrollListener, com.selrovik.swipeRefresh.RefreshListener {

    /**
     * Containers found in onFinishInflate; they stay invisible until the first showResult.
     */
    private ViewGroup sectionTitleViewParent;
    private ViewGroup emptyViewParent;
    
    SwipeRefreshLayout refreshLayout;
    DataAdapter adapter;
    /**
     * First visible position and its child's top offset from the previous onScroll call;
     * isScrolledUp and isScrolledDown compare against them.
     */
    private int firstVisibleItem;
    private int firstVisibleTop;
    /**
     * Minimum first visible position before the float view can appear; the constructor sets it to
     * 10.
     */
    private int floatPosition;
    private Handler handler;
    /**
     * True while the last reported scroll state was a fling.
     */
    private boolean isFlinging;
    /**
     * Set by startRefresh and cleared by finishRefreshDelayed; while true, scheduleLoadMore does
     * nothing.
     */
    private boolean loading;
    private LoadingLayout loadingLayout;
    private int lastVisiblePosition;
    private boolean showFloatView;
    /**
     * A single instance, so that removeCallbacks in finishRefreshDelayed can cancel a pending
     * reset before posting it again.
     */
    private final Runnable resetRunnable = new ResetRunnable(this);
    /**
     * Set by refresh; tells showResult to clear the adapter and scroll to the top, and is cleared
     * once a result or error arrives.
     */
    boolean reloading;
    private OnScrollListener onScrollListener;

    /**
     * Ends the refresh, swaps the loading screen for the list, then appends result.items, or
     * replaces the list when reloading; for example, 20 old rows plus 10 new ones gives 30 rows,
     * or 10 on a reload.
     */
    final void showResult(DataResult result)
    {
        finishRefreshDelayed();

        loadingLayout.setVisibility(View.INVISIBLE);
        refreshLayout.setVisibility(View.VISIBLE);
        emptyViewParent.setVisibility(View.VISIBLE);
        sectionTitleViewParent.setVisibility(View.VISIBLE);

        // A null items list becomes an empty list, so addItems still runs and the noMoreData flag
        // is still applied.
        List adder = new ArrayList();
        if(result.items != null)
        {
            adder.addAll(result.items);
        }

        if(reloading)
        {
            adapter.clear();
        }

        adapter.setNoMoreData(result.noMoreData);
        adapter.addItems(adder);
        adapter.notifyDataSetChanged();

        // Runs after notifyDataSetChanged, so the selection points at the new first row.
        if(reloading)
        {
            listView.setSelection(0);
        }

        reloading = false;
    }

    public DataListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        floatPosition = 10;
        handler = new Handler();
    }

    /**
     * Compares against the previous scroll position: from (5, -20) to (5, 0) the top grew, so it
     * returns true, as it does for any move to position 4.
     */
    private boolean isScrolledDown(int visibleItem, int visibleTop) {
        return visibleItem < firstVisibleItem || visibleItem == firstVisibleItem && visibleTop > firstVisibleTop;
    }

    private boolean isScrolledUp(int visibleItem, int visibleTop) {
        return visibleItem > firstVisibleItem || visibleItem == firstVisibleItem && visibleTop < firstVisibleTop;
    }

    /**
     * A load needs an adapter and no load in progress; the spinner and loading flag are set only
     * for a reload while the list container is visible, and the runnable always fires 500 ms later
     * on the UI handler.
     */
    private void scheduleLoadMore() {
        if (adapter != null && !isLoading()) {
            if(refreshLayout.getVisibility() == View.VISIBLE && reloading)
            {
            	startRefresh();
            }

            handler.postDelayed(new LoadMoreRunnable(this), 500L);
        }
    }

    /**
     * Switches the loading layout to its loading state, stops the refresh, and marks the adapter
     * as having no more data. It also hides the float view and shows a short failure toast.
     */
    final void showLoadError() {
        loadingLayout.showLoading();
        finishRefreshDelayed();
        adapter.setNoMoreData(true);
        adapter.notifyDataSetChanged();
        floatView.setVisibility(View.INVISIBLE);
        Toast.makeText(getContext(), "加载失败", Toast.LENGTH_SHORT).show();
        reloading = false;
    }
    
    private boolean isLoading() {
        return loading;
    }

    private void startRefresh() {
        loading = true;
        refreshLayout.setRefreshing(true);
    }

    /**
     * loading is cleared at once, so a new load can be scheduled before resetRunnable runs one
     * second later.
     */
    private void finishRefreshDelayed() {
        loading = false;
        handler.removeCallbacks(resetRunnable);
        handler.postDelayed(resetRunnable, 1000L);
    }

    public void refresh() {
        reloading = true;
        scheduleLoadMore();
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    public DataAdapter getAdapter() {
        return adapter;
    }

    public final ViewGroup getEmptyViewParent() {
        return emptyViewParent;
    }

    public final AbsListView getListView() {
        return listView;
    }

    public final ViewGroup getListViewParent() {
        return refreshLayout;
    }

    public LoadingLayout getLoadingLayout() {
        return loadingLayout;
    }

    public final ViewGroup getSectionTitleViewParent() {
        return sectionTitleViewParent;
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Views are looked up and listeners set only when the refresh layout id is found; otherwise
     * every view field stays null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.dataListLayout);

        if(refreshLayout != null)
        {
            refreshLayout.setColorScheme(R.color.color_fe7151, R.color.color_ff9a4f, R.color.color_45dfca, R.color.color_62a1f7);
            floatView = findViewById(R.id.floatView);
            floatView.setOnClickListener(this);

            listView = (AbsListView)findViewById(R.id.dataListView);
            listView.setOnScrollListener(this);

            loadingLayout =  (LoadingLayout)findViewById(R.id.dataLoadingLayout);
            loadingLayout.getReloadButton().setOnClickListener(this);

            emptyViewParent = (ViewGroup) DataListLayout.this.findViewById(R.id.dataEmptyViewParent);
            sectionTitleViewParent = (ViewGroup) DataListLayout.this.findViewById(R.id.dataSectionTitleViewParent);

            refreshLayout.setOnRefreshListener(this);

            // Starting state: only the loading layout shows, until showResult makes the rest
            // visible.
            loadingLayout.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.INVISIBLE);
            emptyViewParent.setVisibility(View.INVISIBLE);
            sectionTitleViewParent.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onScroll(android.widget.AbsListView absListView, int firstItem, int visibleItemCount, int totalItemCount) {
        // For example, a first item of 8 with 5 visible gives 12; this is read when a fling ends.
        lastVisiblePosition = (firstItem + visibleItemCount) - 1;

        // getChildAt(0) needs at least one child, so an empty list skips the float logic, the
        // position update and the forwarded callback.
        if(visibleItemCount != 0)
        {
            int top = absListView.getChildAt(0).getTop();
            if(showFloatView)
            {
                // At the exact top of the list the float view is always hidden.
                if(firstItem == 0 && top == 0)
                {
                    floatView.setVisibility(View.INVISIBLE);
                }
                else if(floatView.getVisibility() == View.VISIBLE)
                {
                    // A visible float view hides as soon as the list moves toward its end.
                    if(isScrolledUp(firstItem, top))
                    {
                        floatView.setVisibility(View.INVISIBLE);
                    }
                }
                else if(firstItem >= floatPosition && isScrolledDown(firstItem, top))
                {
                    // A hidden float view appears only at or past floatPosition while the list
                    // moves back toward the start.
                    floatView.setVisibility(View.VISIBLE);
                }
            }

            // Stored after the comparisons, so the next callback compares against this one.
            firstVisibleItem = firstItem;
            firstVisibleTop = top;
            if(onScrollListener != null)
            {
                onScrollListener.onScroll(absListView, firstItem, visibleItemCount, totalItemCount);
            }
        }
    }

    @Override
    public void onScrollStateChanged(android.widget.AbsListView absListView, int scrollState) {
        boolean flag;
        // 2 is OnScrollListener.SCROLL_STATE_FLING.
        if(scrollState == 2)
        {
            flag = true;
        } else
        {
            flag = false;
        }

        // The tag holds TRUE during a fling and null otherwise, so code that reads it can tell
        // whether a fling is running.
        absListView.setTag(R.id.tag_is_scrolling, flag ? Boolean.valueOf(true) : null);

        // Fling ended: rebind the visible items and load more if the last one is the footer
        if(isFlinging && !flag && adapter != null)
        {
            ListAdapter listAdapter = absListView.getAdapter();
            int firstItem = absListView.getFirstVisiblePosition();
            int count = absListView.getChildCount();
            // Positions are absolute: the child at index i is item firstItem + i; rows of type -1
            // or -2 are not rebound.
            for(int i = 0; i < count; i++)
            {
                View v = absListView.getChildAt(i);
                int index = firstItem + i;
                int viewType = listAdapter.getItemViewType(index);
                if(viewType != -1 && viewType != -2)
                {
                    adapter.bindItemView(v, listAdapter.getItem(index), index, false);
                }
            }

            if(listAdapter.getItemViewType(lastVisiblePosition) == -1)
            {
                scheduleLoadMore();
            }
        }

        // Updated after the check, so the end of a fling is handled once.
        isFlinging = flag;
        if(onScrollListener != null)
        {
            onScrollListener.onScrollStateChanged(absListView, scrollState);
        }
    }

    /**
     * listView must already be set.
     */
    public void setAdapter(DataAdapter adapter) {
        this.adapter = adapter;
        listView.setAdapter(this.adapter.getListAdapter());
        // Also set through reflection so the list view's own setAdapter override is used
        Utility.invokeMethod(listView, "setAdapter", new Class[] {
            ListAdapter.class
        }, new Object[] {
            adapter != null ? this.adapter.getListAdapter() : null
        });
    }

    public void setFloatPosition(int position) {
        floatPosition = position;
    }

    /**
     * Replaces every child of the refresh layout with the given list and sets this scroll listener
     * and any current adapter on it again.
     */
    public final void setListView(AbsListView absListView) {
        refreshLayout.removeAllViews();
        refreshLayout.addView(absListView);
        listView = absListView;
        listView.setOnScrollListener(this);
        if(adapter != null) {
            setAdapter(adapter);
        }
    }

    /**
     * The outer listener gets each event after this layout handles it; onScroll is passed on only
     * when items are visible.
     */
    public void setOnScrollListener(android.widget.AbsListView.OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshLayout.setEnabled(enabled);
    }

    public void setShowFloatView(boolean showFloatView) {
        this.showFloatView = showFloatView;
    }
    
    /**
     * Assigned in onFinishInflate or setListView.
     */
    private View floatView;
    private AbsListView listView;
}
