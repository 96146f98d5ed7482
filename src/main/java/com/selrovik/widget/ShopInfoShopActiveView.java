/*
 * Shows up to three shop offers (a quoted advice line, a free-eat line and a coupon line), each in
 * its own row that is hidden when its text is null or empty. Once the rows are set, two dividers
 * are hidden according to which rows stay visible. Click listeners are attached to each row
 * through the setters.
 */
package com.selrovik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrovik.common.log.LogUtil;
import com.selrovik.pai.R;

public class ShopInfoShopActiveView extends LinearLayout {

	private TextView adviceText;
	private RelativeLayout adviceLayout;
	private RelativeLayout freeEatLayout;
	private TextView freeEatText;
	private RelativeLayout couponLayout;
	private TextView couponText;
	private Context context;
	private View topDivider;
	private View bottomDivider;

	public ShopInfoShopActiveView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}
	public ShopInfoShopActiveView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	private void initViews(){
		LayoutInflater inflater = LayoutInflater.from(context);
		// A failure while inflating or looking up views is only logged, which leaves the remaining
		// fields null.
		try{
			// Inflating with this view as root returns this view, so the cast holds.
			ShopInfoShopActiveView layout = (ShopInfoShopActiveView) inflater.inflate(R.layout.shop_info_shop_active_view,  this);
			adviceLayout = (RelativeLayout) layout.findViewById(R.id.adviceLayout);
			adviceText = (TextView) layout.findViewById(R.id.adviceText);
			topDivider = layout.findViewById(R.id.firstDivider);
			freeEatLayout = (RelativeLayout) layout.findViewById(R.id.freeEatLayout);
			freeEatText = (TextView) layout.findViewById(R.id.freeEatText);
			bottomDivider = layout.findViewById(R.id.secondDivider);
			couponLayout = (RelativeLayout) layout.findViewById(R.id.couponLayout);
			couponText = (TextView) layout.findViewById(R.id.couponText);
		}catch(Exception e){
			LogUtil.log(e.getMessage());
		}
				
	}

	/**
	 * A null or empty string sets its row to GONE, so the following rows move up.
	 */
	public void bindData(String brieflyInfo, String freeEat, String coupon) {
		if (brieflyInfo == null || brieflyInfo.length() == 0) {
			adviceLayout.setVisibility(View.GONE);
		} else {
			adviceLayout.setVisibility(View.VISIBLE);
			adviceText.setText("");
		    adviceText.append("  ");
			// "quiet" gives two leading spaces, then quiet wrapped in curly quotes and followed by
			// the resource suffix.
			adviceText.append("“" + brieflyInfo + "”" + context.getString(R.string.desc_yijian));
		}
		if (freeEat == null || freeEat.length() == 0) {
			freeEatLayout.setVisibility(View.GONE);
		} else {
			freeEatLayout.setVisibility(View.VISIBLE);
			freeEatText.setText("");
			freeEatText.append("  ");
			freeEatText.append(freeEat);
		}
		if (coupon == null || coupon.length() == 0) {
			couponLayout.setVisibility(View.GONE);
		} else {
			couponLayout.setVisibility(View.VISIBLE);
			couponText.setText("");
			couponText.append("  ");
			couponText.append(coupon);
		}
		
		// If freeEat is set and coupon is empty, the top divider stays and the bottom one becomes
		// INVISIBLE, which keeps its space; if both are empty, both dividers are hidden.
		if (freeEatLayout.getVisibility() != View.VISIBLE && couponLayout.getVisibility() != View.VISIBLE) {
			topDivider.setVisibility(View.INVISIBLE);
		}
		if (couponLayout.getVisibility() != View.VISIBLE) {
			bottomDivider.setVisibility(View.INVISIBLE);
		}

	}
	public void setAdviceOnClickLinstern(OnClickListener l){
		adviceLayout.setOnClickListener(l);
	}
	
	public void setCrouponOnClickLinstern(OnClickListener l){
		couponLayout.setOnClickListener(l);
	}
	
	public void setFreeEatOnClickLinstern(OnClickListener l){
		freeEatLayout.setOnClickListener(l);
	}
}
