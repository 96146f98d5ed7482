/*
 * Caches a coupon row's three text views; the constructor argument is ignored.
 */
package com.selrovik.pai.adapter;

import android.widget.TextView;

class CouponHolder{
		TextView titleView;
		TextView subtitleView;
		TextView validityView;
		
		CouponHolder(CouponAdapter couponAdapter){
			
		}
	}
