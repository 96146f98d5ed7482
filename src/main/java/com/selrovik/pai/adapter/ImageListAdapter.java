/*
 * Shows ContactInfo rows with an image, a phone number and an email. Each tap is handed to a
 * UrlClickListener that is built fresh with that row's contact. There is no view holder, so the
 * three views are looked up again on every bind.
 */
package com.selrovik.pai.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.pai.R;
import com.selrovik.pai.data.ContactInfo;

import java.util.List;

public class ImageListAdapter extends InflatingAdapter{

	private Drawable defaultImage;
	public ImageListAdapter(Context context, List contactInfoList){
		super(context, contactInfoList);
		// An OutOfMemoryError is only logged, leaving defaultImage null.
		try {
			defaultImage = this.context.getResources().getDrawable(R.drawable.default_image);
		}
		catch (OutOfMemoryError ex) {
			ex.printStackTrace();
		}
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ContactInfo contactInfo = (ContactInfo) items.get(position);
		// A recycled row is reused as it is, and the findViewById calls below run on every bind.
		if(convertView == null){
			convertView = inflater.inflate(R.layout.list_item_contact, null);
		}
		ImageView imageView = (ImageView) convertView.findViewById(R.id.image);
		TextView phone = (TextView) convertView.findViewById(R.id.phone);
		TextView email = (TextView) convertView.findViewById(R.id.email);
		// The placeholder must be a BitmapDrawable for this cast to succeed, because its bitmap is
		// passed to the loader.
		ImageLoaderUtilV2.instance.setImage(context, imageView, ((BitmapDrawable)defaultImage).getBitmap(), contactInfo.getImageUrl(), 0, 0, 0, 0, false);
		phone.setText(contactInfo.getPhone());
		email.setText(contactInfo.getEmail());
		// A new listener on every bind keeps a recycled row tied to the contact it now shows.
		convertView.setOnClickListener(new UrlClickListener(this, contactInfo));
		return convertView;
	}


}
