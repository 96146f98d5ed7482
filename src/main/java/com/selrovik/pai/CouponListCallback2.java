/*
 * Handles the paged coupon list response for ShopCouponListActivity. Each success appends {Id,
 * ShopName, Title, EndTime} rows to activity.coupons, advances offset by pageSize and sets the
 * pull mode from how many rows remain. A failure ends the refresh and shows an error message.
 */
package com.selrovik.pai;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CouponListCallback2 extends HttpRequestTask
{
	final ShopCouponListActivity activity;

	CouponListCallback2(ShopCouponListActivity activity)
	{
		this.activity = activity;
	}

	public void failed()
	{
		super.failed();

		activity.couponListView.onRefreshComplete();

		// With nothing loaded yet (offset 0) only a pull from the top is offered; otherwise the
		// bottom pull stays enabled.
		if (activity.offset <= 0)
		{
			activity.couponListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		} else
		{
			activity.couponListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		}

		activity.loadingHelper.showMessage(activity.getString(0x7f070077));
	}

	public void success(Object obj)
	{
		super.success(obj);

		JsonResponse jsonResponse = new JsonResponse();
		jsonResponse.parseResponse(obj);

		JSONObject jsonObject = jsonResponse.getResult();

		try
		{
			// count is compared below with offset, which grows by pageSize per page, so it is read
			// as the total across all pages.
			activity.pageCount = jsonObject.getInt("count");

			// With no coupons it ends the refresh and returns early, skipping the mode update.
			if (activity.pageCount <= 0)
			{
				activity.couponListView.onRefreshComplete();
				activity.loadingHelper.showMessage("\u6682\u65E0\u6570\u636E");  // 暂无数据
				return;
			}
			
			JSONArray jsonArray = jsonObject.getJSONArray("list"); // 优惠券列表

			for (int i = 0; i < jsonArray.length(); i++) // 有几个优惠券就循环几次
			{
				JSONObject jsonObject2 = jsonArray.getJSONObject(i);

				String[] coupon = {
						jsonObject2.getString("Id"),
						jsonObject2.getString("ShopName"),
						jsonObject2.getString("Title"),
						jsonObject2.getString("EndTime")
				};

				activity.coupons.add(coupon);
			}

			activity.couponAdapter.notifyDataSetChanged();
			activity.offset += activity.pageSize; // 增加页
		} catch (JSONException e)
		{
			// A JSON error keeps any rows already added in this call, skips the offset increase
			// and still falls through to the mode update below.
			e.printStackTrace();
		}

		activity.couponListView.onRefreshComplete();

		// Example: with pageSize 10 and count 25, offset becomes 10, 20 and then 30. After the
		// third page 30 >= 25, so pulling is disabled.
		if (activity.offset >= activity.pageCount)
		{
			activity.couponListView.setMode(PullToRefreshBase.Mode.DISABLED); // 已全部加载，不再刷新
		} else
		{
			activity.couponListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		}

		activity.loadingHelper.showContent();
	}
}
