package com.selrovik.common.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ListView;

/**
 * A pull-to-refresh ListView; the list takes the attributes given to this view.
 */
public class PullToRefreshListView extends PullToRefreshAdapterViewBase<ListView> {

	public PullToRefreshListView(Context context) {
		super(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		ListView listView = new ListView(context, attrs);
		// The list must not share this view's id.
		listView.setId(android.R.id.list);
		// One header row stands before the items, where the pull header sits: item listeners
		// count from position 1, and the adapter the list holds is a HeaderViewListAdapter.
		listView.addHeaderView(new FrameLayout(context), null, false);
		return listView;
	}
}
