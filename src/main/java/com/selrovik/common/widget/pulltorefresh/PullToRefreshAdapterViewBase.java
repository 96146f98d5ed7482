/*
 * The setters hand straight on to the wrapped AbsListView. The two ready checks are what
 * PullToRefreshBase asks during touch handling to decide whether a drag becomes a pull. A missing
 * or empty adapter counts as ready at both ends, so an empty list can still be pulled.
 */
package com.selrovik.common.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Pull-to-refresh for lists and grids: ready to pull when the first or last item shows whole, and
 * the list's adapter, listeners and empty view reached through this view.
 */
public abstract class PullToRefreshAdapterViewBase<T extends AbsListView> extends PullToRefreshBase<T> {

	public PullToRefreshAdapterViewBase(Context context) {
		super(context);
	}

	public PullToRefreshAdapterViewBase(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(ListAdapter adapter) {
		getRefreshableView().setAdapter(adapter);
	}

	public final void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		getRefreshableView().setOnItemClickListener(listener);
	}

	public final void setOnScrollListener(AbsListView.OnScrollListener listener) {
		getRefreshableView().setOnScrollListener(listener);
	}

	/**
	 * The view the list shows in its place while its adapter is empty.
	 */
	public final void setEmptyView(View emptyView) {
		getRefreshableView().setEmptyView(emptyView);
	}

	@Override
	protected boolean isReadyForPullStart() {
		final T list = getRefreshableView();
		final Adapter adapter = list.getAdapter();
		if (adapter == null || adapter.isEmpty()) {
			return true;
		}
		// Position 0 or 1 both pass, so one leading header row does not block the pull. The pull
		// is then allowed when the first child's top is not above the list's top value.
		if (list.getFirstVisiblePosition() <= 1) {
			final View firstVisibleChild = list.getChildAt(0);
			if (firstVisibleChild != null) {
				return firstVisibleChild.getTop() >= list.getTop();
			}
		}
		return false;
	}

	@Override
	protected boolean isReadyForPullEnd() {
		final T list = getRefreshableView();
		final Adapter adapter = list.getAdapter();
		if (adapter == null || adapter.isEmpty()) {
			return true;
		}
		final int lastItemPosition = list.getCount() - 1;
		final int lastVisiblePosition = list.getLastVisiblePosition();
		// The last or second-to-last item must show. With 20 items lastItemPosition is 19, so a
		// last visible 18 or 19 passes. getChildAt counts only attached children, hence the
		// subtraction of the first visible position.
		if (lastVisiblePosition >= lastItemPosition - 1) {
			final int childIndex = lastVisiblePosition - list.getFirstVisiblePosition();
			final View lastVisibleChild = list.getChildAt(childIndex);
			if (lastVisibleChild != null) {
				return lastVisibleChild.getBottom() <= list.getBottom();
			}
		}
		return false;
	}
}
