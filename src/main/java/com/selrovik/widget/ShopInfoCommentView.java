/*
 * Shows one shop comment under a header with the comment count: the commenter's avatar and name,
 * an optional line of three scores, and the comment text. The layout is inflated into this view
 * once, and bindData fills it from a ShopInfoCommentData and a count passed separately.
 */
package com.selrovik.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.common.util.PhoneInfoUtil;
import com.selrovik.common.widget.HDImageView;
import com.selrovik.pai.R;
import com.selrovik.pai.netdata.ShopInfoCommentData;

public class ShopInfoCommentView extends LinearLayout {
	private TextView countText;
	private HDImageView avatar;
	private TextView nameText;
	private TextView detailText;
	private TextView contentText;
	private Context context;
	 
	public ShopInfoCommentView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}
	public ShopInfoCommentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}
	
	private void initViews(){
		// Inflating with this view as root attaches the content and returns this view, so the cast
		// to LinearLayout holds.
		LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.shop_info_comment_view, this);
		countText = (TextView) layout.findViewById(R.id.countText);
		avatar = (HDImageView) layout.findViewById(R.id.image);
		nameText = (TextView) layout.findViewById(R.id.nameText);
		detailText = (TextView) layout.findViewById(R.id.detailText);
		contentText = (TextView) layout.findViewById(R.id.contentText);
	}
	
	public void bindData(ShopInfoCommentData data, int count, Bitmap loadingBmp){
		countText.setText("");
		countText.append("  ");
		// A count of 3 gives two leading spaces, then "3" and the resource suffix.
		countText.append(count+context.getString(R.string.desc_pingjia));
		
		// 36 dp converted to pixels is passed as all four size arguments.
		int avatarSize = PhoneInfoUtil.dip2px(context, 36);
		ImageLoaderUtilV2.instance.setImage(context, avatar, loadingBmp, data.avatarUrl, avatarSize, avatarSize, avatarSize, avatarSize, false, 2, 20);
		nameText.setText(data.userName);
		
		// The score line is written only when all three scores are non-zero; otherwise detailText
		// is not touched.
		if((data.serviceScore != 0) && (data.environmentScore != 0) && (data.tasteScore != 0)){
			String str = context.getString(R.string.desc_fuwu)+" "+data.serviceScore+"  "+context.getString(R.string.desc_huanjing)+" "+data.environmentScore+"  "+context.getString(R.string.desc_kouwei)+" "+data.tasteScore;
			detailText.setText(str);
		}
		contentText.setText(data.content);
	}

}
