package com.selrovik.pai;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshListView;
import com.selrovik.pai.test.RelativeLayoutTest;
import com.selrovik.pai.util.LoadingHelper;
import com.selrovik.pai.util.ImageScrollListener;
import com.selrovik.widget.CoverListView;
import com.selrovik.widget.HDFlyView;

/**
 * Base screen for list pages. Subclasses react through the refresh and click listeners set here;
 * both may be null.
 */
public class ListViewStyleActivity extends BaseActivity{
	protected Context context;
	protected RelativeLayoutTest rootLayout;
	
	protected HDFlyView flyView;
	
	protected PullToRefreshListView refreshList;
	
	protected ListView listView;
	protected LinearLayout loadingLayout;
	protected LoadingHelper loadingHelper;
	
	protected int pageSize;
	protected int currentPage;
	/**
	 * The number of rows the server holds, as the last page reported it.
	 */
	protected int totalPage;
	
	protected int itemCount;
	
	/**
	 * The cover (filter list) shown over the list, or null when none is shown.
	 */
	private View shownCover;
	
	private void initViews() {
		rootLayout = (RelativeLayoutTest) findViewById(R.id.frame_root);
		flyView = (HDFlyView) findViewById(R.id.flyview);
		refreshList = (PullToRefreshListView) findViewById(R.id.list);
        loadingLayout = (LinearLayout) findViewById(R.id.loading_layout);
        // The loading layer is tinted and forwards taps to clickListener, for example to retry,
        // and ignores them when none is set.
        loadingLayout.setBackgroundColor(getResources().getColor(R.color.hopbg));
        loadingHelper = new LoadingHelper(this, loadingLayout, new Handler());
        loadingLayout.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
            	if (clickListener != null)
            		clickListener.onClick(view);
            }
        });
        listView = refreshList.getRefreshableView();
        listView.setDivider(null);
        // Pulling starts disabled; subclasses enable the mode they need.
        refreshList.setMode(PullToRefreshBase.Mode.DISABLED);
        // Forwards to refreshListener only when one is set, so the listener can be assigned after
        // onInit.
        refreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2(){

			@Override
			public void onPullDownToRefresh(PullToRefreshBase refreshView) {
				if (refreshListener != null)
					refreshListener.onPullDownToRefresh(refreshView);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase refreshView) {
				if (refreshListener != null)
					refreshListener.onPullUpToRefresh(refreshView);
			}
        	
        });
        refreshList.setOnScrollListener(new ImageScrollListener());
	}
	
	@Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setContentLayout(R.layout.activity_list_view_style);
        context = this;
        
        initViews();
        
        // Paging starts at page 0 with 20 items per page. The values are set after initViews, so
        // they are available only once onInit finishes.
        currentPage = 0;
        pageSize = 20;
    }
	
	PullToRefreshBase.OnRefreshListener2 refreshListener;
	public void setRefreshListener(PullToRefreshBase.OnRefreshListener2 refreshListener) {
		this.refreshListener = refreshListener;
	}

	/** A single listener for both pull directions goes to the list itself. */
	public void setRefreshListener(PullToRefreshBase.OnRefreshListener refreshListener) {
		refreshList.setOnRefreshListener(refreshListener);
	}
	
	View.OnClickListener clickListener;
	public void setClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
	}
	
	/**
	 * The view fills the whole root layout (-1 is MATCH_PARENT in both directions).
	 */
	public void addViewCover(View view) {
		rootLayout.addView(view, new ViewGroup.LayoutParams(-1,-1));
	}

	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}
	
	/**
	 * A failed load. With no rows shown the loading layer shows the error and a tap on it retries
	 * through clickListener; with rows shown only a toast tells it, and a failed load-more can be
	 * pulled again.
	 */
	public void showError(boolean isCache, boolean loadMore, String msg) {
		if (msg == null) {
			msg = getString(R.string.load_error);
		}
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null || adapter.getCount() <= listView.getHeaderViewsCount() + listView.getFooterViewsCount()) {
			loadingHelper.showError(msg);
			refreshList.setMode(PullToRefreshBase.Mode.DISABLED);
		} else {
			Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
			if (loadMore) {
				refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
			}
		}
	}
	
	/**
	 * Shows the cover (added with addViewCover) over the list, or closes it when it is shown.
	 */
	public void showOrCloseCover(CoverListView cover) {
		if (shownCover == cover) {
			closeCover();
		} else {
			closeCover();
			cover.setVisibility(View.VISIBLE);
			cover.bringToFront();
			shownCover = cover;
		}
	}
	
	public void closeCover() {
		if (shownCover != null) {
			shownCover.setVisibility(View.INVISIBLE);
			shownCover = null;
		}
	}
}
