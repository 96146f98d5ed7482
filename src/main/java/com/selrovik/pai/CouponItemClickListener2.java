/*
 * Opens the coupon detail screen for a tapped row. It passes the parsed numeric id and coupon[1],
 * which CouponListCallback2 fills with the shop name, under the key title.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.selrovik.common.util.IntentUtil;

class CouponItemClickListener2 implements AdapterView.OnItemClickListener // 点击每个优惠券
{
	final ShopCouponListActivity activity;

	CouponItemClickListener2(ShopCouponListActivity activity)
	{
		this.activity = activity;
	}

	public void onItemClick(AdapterView parent, View v, int position, long id)
	{
		String[] coupon = (String[]) activity.coupons.get(position - 1); // 列表带有头部，位置减一
		
		// parseInt throws NumberFormatException if the Id field is not a decimal integer.
		Integer id2 = Integer.parseInt(coupon[0]); // 先解析出来再放到参数里

		Bundle args = new Bundle();
		args.putInt("id", id2);
		args.putString("title", coupon[1]);

		IntentUtil.redirect(activity, CouponDetailActivity.class, false, args);
	}
}
