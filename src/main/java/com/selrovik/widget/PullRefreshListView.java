/*
 * Wraps a pull-to-refresh list and a loading layout, inflated from one layout into itself, and
 * hands both out through getters; nothing here changes the state of either view, so callers drive
 * both.
 */
package com.selrovik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshListView;
import com.selrovik.pai.R;

public class PullRefreshListView extends LinearLayout {
	private PullToRefreshListView pullToRefreshListView;
	private LinearLayout loadingLayout;

	public PullRefreshListView(Context context) {
		super(context);
		initViews(context);
	}

	public PullRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	private void initViews(Context context) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.pull_refresh_listview, this);

		// Both lookups assume the inflated layout has these ids with these types; a missing id
		// leaves the field null, and a wrong type makes the cast fail.
		pullToRefreshListView = (PullToRefreshListView)findViewById(R.id.listView);
        loadingLayout = (LinearLayout)findViewById(R.id.loadingLayout);
	}
	
	public LinearLayout getLoadingLayout() {
		return loadingLayout;
	}
	
	public PullToRefreshListView getRefreshView() {
		return pullToRefreshListView;
	}
}
