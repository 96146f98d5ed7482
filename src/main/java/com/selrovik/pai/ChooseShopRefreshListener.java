/*
 * Handles pulls on the choose-shop list. Pull-down only logs. Pull-up loads more for whichever
 * adapter is shown, with the refresh flag set: shops when the AddressAdapter is current, keyword
 * results when the NoticeAdapter is.
 */
package com.selrovik.pai;

import com.selrovik.common.log.Logger;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase.OnRefreshListener2;
import com.selrovik.pai.adapter.AddressAdapter;
import com.selrovik.pai.adapter.NoticeAdapter;

class ChooseShopRefreshListener implements OnRefreshListener2 {

	final ChooseShopActivity activity;

	ChooseShopRefreshListener(ChooseShopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		Logger.debug("onPullDownToRefresh");
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		Logger.debug("onPullUpToRefresh");
		if (activity.currentAdapter instanceof AddressAdapter) {
			Logger.debug("loadData");
			activity.requestShops( true );
		}else if (activity.currentAdapter instanceof NoticeAdapter) {
			Logger.debug("getShopByKeyword");
			activity.requestSearchShops( true ); 
		}else {
			Logger.debug("default");
		}
	}

}
