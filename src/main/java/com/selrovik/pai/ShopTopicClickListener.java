package com.selrovik.pai;

import android.view.View;

import com.selrovik.pai.data.OrderInfo;

/**
 * Opens one of the shop's topics: OrderInfo carries the title (orderId), the page url (orderSn)
 * and the topic id (goodsCount), as ShopInfosActivity filled it.
 */
class ShopTopicClickListener implements View.OnClickListener {
	final ShopInfosActivity activity;
	final OrderInfo topic;

	ShopTopicClickListener(ShopInfosActivity activity, OrderInfo topic) {
		this.activity = activity;
		this.topic = topic;
	}

	@Override
	public void onClick(View v) {
		WebViewActivity.startWithCover(activity, String.valueOf(topic.getGoodsCount()), topic.getOrderSn(), topic.getOrderId(),
				activity.shopName, String.valueOf(activity.shopId), -1, true, activity.coverUrl);
	}
}
