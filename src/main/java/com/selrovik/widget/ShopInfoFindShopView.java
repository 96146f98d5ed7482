/*
 * Shows a nearby-shop entry: a header line with a count, the shop image and its name. The layout
 * is inflated into this view once and filled by bindData.
 */
package com.selrovik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.common.util.PhoneInfoUtil;
import com.selrovik.common.widget.HDImageView;
import com.selrovik.pai.R;
import com.selrovik.pai.netdata.ShopData;

public class ShopInfoFindShopView extends LinearLayout {

	private TextView countText;
	private HDImageView image;
	private TextView nameText;
	private Context context;

	public ShopInfoFindShopView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	public ShopInfoFindShopView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	private void initViews() {
		LinearLayout layout = (LinearLayout) LayoutInflater
				.from(context)
				.inflate(R.layout.shop_info_find_shop_view, this);
		countText = (TextView) layout.findViewById(R.id.countText);
		image = (HDImageView) layout.findViewById(R.id.image);
		nameText = (TextView) layout.findViewById(R.id.shopNameText);
	}

	public void bindData(ShopData data, int count) {
		countText.setText("");
		countText.append("  ");
		// A count of 5 gives two leading spaces, then "5" and the resource suffix; earlier text is
		// cleared first.
		countText.append(count + context.getString(R.string.desc_fujin));

		// 75 dp converted to pixels is passed for all four size arguments, and no placeholder
		// bitmap is given.
		int size = PhoneInfoUtil.dip2px(context, 75);
		ImageLoaderUtilV2.instance.setImage(context, image, null, data.imageUrl, size, size, size, size, false, 2, 20);
		nameText.setText(data.name);
	}
}
