package com.selrovik.pai;

import android.view.View;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.pai.cache.CacheManager;
import com.selrovik.pai.net.RequestManager;
import com.selrovik.pai.netdata.NetData;
import com.selrovik.pai.netdata.TopicListData;

import java.util.Map;

/**
 * A page of the topic tab (3), my albums: a first page (reset) replaces the rows, cached ones too,
 * and is kept in cache slot 2 under its parameters, where loadRecipeCache reads it (and my own
 * topics on HomeUserTopicActivity); later pages are added. Pulling up stays on while the server
 * holds more.
 */
class HomeShareRecipeCallback implements RequestManager.Callback {
	final HomeShareActivity activity;
	final Map params;
	final boolean reset;

	HomeShareRecipeCallback(HomeShareActivity activity, Map params, boolean reset) {
		this.activity = activity;
		this.params = params;
		this.reset = reset;
	}

	@Override
	public void onSuccess(NetData data) {
		TopicListData topics = (TopicListData) data;
		if (reset) {
			activity.recipeItems.clear();
			CacheManager.getInstance().saveCache(params, topics, TopicListData.class.getName(), 2);
		}
		activity.recipeItems.addAll(topics.items);
		activity.recipeOffset = activity.recipeItems.size();
		activity.recipeTotal = topics.total;
		activity.hasLoadedRecipe = true;
		activity.recipeMode = activity.recipeItems.size() < activity.recipeTotal ? PullToRefreshBase.Mode.BOTH : PullToRefreshBase.Mode.PULL_FROM_START;
		activity.categoryPanel.setClickable(true);
		activity.flyView.stop();
		activity.flyView.setVisibility(View.GONE);
		activity.loadingHelper.complete();
		activity.pullListView.onRefreshComplete();
		if (activity.currentTab == 3) {
			activity.showRecipeList();
			activity.pullListView.setMode(activity.recipeMode);
		}
	}

	@Override
	public void onError(String errorCode, String errorMsg) {
		HomeShareActivity.access$3700(activity, errorMsg);
	}
}
