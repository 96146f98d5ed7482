/*
 * Opens a web view with cover for the tapped topic row, taking its arguments from the OrderInfo
 * fields that TopicListLoadCallback filled.
 */
package com.selrovik.pai;

import android.view.View;
import android.widget.AdapterView;

import com.selrovik.pai.data.OrderInfo;

class TopicListItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    TopicListItemClickListener(TopicListActivity topiclistactivity)
    {
        super();
        activity = topiclistactivity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // position 0 is the list header
        OrderInfo orderinfo = (OrderInfo)activity.items.get(i - 1);
        // Those getters hold TopicId, Url, Title, ShopName, ShopId and CoverUrl, in that argument
        // order.
        WebViewActivity.startWithCover(activity, String.valueOf(orderinfo.getGoodsCount()), orderinfo.getMobile(), orderinfo.getConsignee(), orderinfo.getProvince(), orderinfo.getDetailAddress(), -1, true, orderinfo.getOrderSn());
    }

    final TopicListActivity activity;
}
