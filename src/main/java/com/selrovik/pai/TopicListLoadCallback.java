/*
 * Handles the reply to a topic list page request. A successful reply is parsed row by row into
 * OrderInfo objects appended straight to the activity's items, after which offset is set to the
 * row count and pull-up paging stays enabled only while the server's count exceeds it. Network
 * failures, non-200 statuses and parse errors all end the refresh and show a message, as a toast
 * when rows are on screen or as the error page when the list is empty, and leave the footer
 * clickable.
 */
package com.selrovik.pai;

import android.widget.Toast;
import android.view.View;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.pai.data.OrderInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class TopicListLoadCallback extends HttpRequestTask {
    final TopicListActivity activity;

    TopicListLoadCallback(TopicListActivity topiclistactivity) {
        super();
        activity = topiclistactivity;
    }

    @Override
    public void failed() {
        // This message resource differs from the one the catch below uses for parse errors.
        String s = activity.getString(0x7f070077);
        activity.pullListView.onRefreshComplete();
        if (activity.items.size() > 0) {
            activity.statusHelper.hideLoading();
            Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
        } else {
            activity.statusHelper.showError(s);
        }
        activity.footerView.setClickable(true);
    }

    @Override
    public void success(Object obj) {
        JsonResponse jsonresponse = new JsonResponse();
        jsonresponse.parseResponse(obj);
        int i = jsonresponse.getStatus();
        JSONObject jsonobject = jsonresponse.getResult();
        try {
            if (i == 200) {
                JSONArray jsonarray = jsonobject.getJSONArray("list");
                // A missing count key throws before any row is read, so nothing from this page is
                // added.
                int count = jsonobject.getInt("count");
                int j;
                OrderInfo orderinfo;
                if (jsonarray != null && jsonarray.length() > 0) {
                    for (j = 0; j < jsonarray.length(); j++) {
                        orderinfo = new OrderInfo();
                        jsonobject = jsonarray.getJSONObject(j);
                        // Each server key is stored through an OrderInfo setter of an unrelated
                        // name, such as TopicId in goodsCount and Url in mobile;
                        // TopicListItemClickListener reads the same getters back, so both must
                        // change together.
                        orderinfo.setRemark(jsonobject.getString("Avatar"));
                        orderinfo.setCouponCode(jsonobject.getString("CreateTime"));
                        // Title is trimmed of surrounding whitespace before it is stored.
                        orderinfo.setConsignee(jsonobject.getString("Title").trim());
                        orderinfo.setGoodsCount(jsonobject.getInt("TopicId"));
                        orderinfo.setMobile(jsonobject.getString("Url"));
                        orderinfo.setPayStatus(jsonobject.getInt("UserId"));
                        orderinfo.setCreateTime(jsonobject.getString("UserName"));
                        orderinfo.setOrderStatus(jsonobject.getInt("ViewCount"));
                        orderinfo.setTotalFee(jsonobject.getInt("CmtCnt"));
                        // ShopId is read as an int and stored as its decimal text, so 57 becomes
                        // "57".
                        orderinfo.setDetailAddress(String.valueOf(jsonobject.getInt("ShopId")));
                        orderinfo.setProvince(jsonobject.getString("ShopName"));
                        orderinfo.setOrderSn(jsonobject.getString("CoverUrl"));
                        orderinfo.setOrderId(jsonobject.getString("Digest"));
                        // Rows go into items one at a time, so the adapter must be notified even
                        // when parsing stops partway, which the catch does.
                        activity.items.add(orderinfo);
                    }

                    activity.adapter.notifyDataSetChanged();
                }
                // Example: count 30 with 30 rows now held disables pulling; with 20 held the mode
                // is PULL_FROM_END.
                activity.offset = activity.items.size();
                activity.pullListView.onRefreshComplete();
                // more items on the server: allow pulling up for the next page
                if (count > activity.items.size()) {
                    activity.pullListView.setMode(com.selrovik.common.widget.pulltorefresh.PullToRefreshBase.Mode.PULL_FROM_END);
                } else {
                    activity.pullListView.setMode(com.selrovik.common.widget.pulltorefresh.PullToRefreshBase.Mode.DISABLED);
                }
                activity.statusHelper.hideLoading();
                activity.footerView.setClickable(false);
            } else {
                activity.pullListView.onRefreshComplete();
                String s = jsonobject.getString("errormsg");
                if (activity.items.size() > 0) {
                    activity.statusHelper.hideLoading();
                    Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
                } else {
                    activity.statusHelper.showError(s);
                }
                activity.footerView.setClickable(true);
            }
        } catch (JSONException jsonexception) {
            // Rows added before the bad field stay in items and are shown along with the message.
            jsonexception.printStackTrace();
            activity.adapter.notifyDataSetChanged();
            // offset is kept in step with the rows actually held, including any partial page.
            activity.offset = activity.items.size();
            activity.pullListView.onRefreshComplete();
            String s = activity.getString(0x7f070076);
            if (activity.items.size() > 0) {
                activity.statusHelper.hideLoading();
                Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
            } else {
                activity.statusHelper.showError(s);
            }
            activity.footerView.setClickable(true);
        }
    }
}
