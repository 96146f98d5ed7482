/*
 * Binds NearbyUser items into rows. Each avatar loads over a default-avatar placeholder decoded
 * once when the adapter is made. The info line is built from the sex text helper and the age.
 */
package com.selrovik.pai.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.pai.R;
import com.selrovik.pai.netdata.NearbyUser;
import com.selrovik.pai.util.UserHelper;

import java.util.List;

/**
 * Rows of the users near me (NearbyUser): avatar, name, sex and age, and distance.
 */
public class NearbyUserAdapter extends InflatingAdapter {
	private Bitmap placeholderBitmap;

	public NearbyUserAdapter(Context context, List items) {
		super(context, items);
		placeholderBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_default_user_avatar);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			// A null parent drops the row root's own layout parameters; the list then gives it
			// default ones.
			view = inflater.inflate(R.layout.item_nearby_user, null);
		}
		NearbyUser user = (NearbyUser) items.get(position);
		ImageLoaderUtilV2.instance.setImage(context, (ImageView) view.findViewById(R.id.avatar), placeholderBitmap, user.avatar, 0, 0, 0, 0, false);
		((TextView) view.findViewById(R.id.name)).setText(user.userName);
		((TextView) view.findViewById(R.id.nearby_user_info)).setText(UserHelper.getSexText(user.sex) + " " + user.age);
		((TextView) view.findViewById(R.id.nearby_user_distance)).setText(user.distance);
		return view;
	}
}
