/*
 * Container that inflates a layout holding a pull-to-refresh list and an HDFlyView directly into
 * itself and exposes both as public fields for callers to configure.
 */
package com.selrovik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.selrovik.pai.R;

public class PullRefreshCacheLayout extends LinearLayout {
	public PullRefreshListView listView;
	public HDFlyView flyView;

	public PullRefreshCacheLayout(Context context) {
		super(context);
		initViews(context);
	}

	public PullRefreshCacheLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	private void initViews(Context context) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		// With this view as root and attachment on, the layout's children become this view's
		// children, which is why the findViewById calls below find them.
		inflater.inflate(R.layout.pull_refresh_cache_layout, this);

		listView = (PullRefreshListView)findViewById(R.id.pullRefreshListView);
		flyView = (HDFlyView)findViewById(R.id.flyView);
	}
}
