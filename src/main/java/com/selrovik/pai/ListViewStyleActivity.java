package com.selrovik.pai;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshListView;
import com.selrovik.pai.test.RelativeLayoutTest;
import com.selrovik.pai.util.LoadingHelper;
import com.selrovik.pai.util.ImageScrollListener;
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
	
	protected int itemCount;
	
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
}
