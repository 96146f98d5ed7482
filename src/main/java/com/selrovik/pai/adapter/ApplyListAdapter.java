package com.selrovik.pai.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.pai.IOnPageListener;
import com.selrovik.pai.R;
import com.selrovik.pai.netdata.ApplyInfo;

import java.util.List;

/**
 * The applications to an offer to eat together: who applied, why, and their phone number. Each
 * change of the rows is told to the page listener: the rows shown, and as the rows there may be
 * one more while the change added rows (the next page may hold more), else the rows shown.
 */
public class ApplyListAdapter extends InflatingAdapter {
	private IOnPageListener pageListener;
	private int lastCount;
	private final Bitmap defaultBitmap;

	public ApplyListAdapter(Context context, List items) {
		super(context, items);
		defaultBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_head_photo);
	}

	public void setOnPageListener(IOnPageListener pageListener) {
		this.pageListener = pageListener;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		boolean added = items.size() > lastCount;
		lastCount = items.size();
		if (pageListener != null) {
			pageListener.onPageFinished(lastCount, added ? lastCount + 1 : lastCount);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_apply_list, parent, false);
		}
		ApplyInfo info = (ApplyInfo) items.get(position);
		ImageView avatar = (ImageView) convertView.findViewById(R.id.apply_avatar);
		ImageLoaderUtilV2.instance.setImage(context, avatar, defaultBitmap, info.avatar, 0, 0, 0, 0, false);
		((TextView) convertView.findViewById(R.id.apply_name)).setText(info.userName);
		((TextView) convertView.findViewById(R.id.apply_age)).setText((info.sex == 0 ? "女 " : info.sex == 1 ? "男 " : "")
				+ (info.age > 0 ? info.age + "岁" : ""));
		((TextView) convertView.findViewById(R.id.apply_reason)).setText(info.reason);
		((TextView) convertView.findViewById(R.id.apply_mobile)).setText(info.mobile);
		return convertView;
	}
}
