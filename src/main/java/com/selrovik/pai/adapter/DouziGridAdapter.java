/*
 * Fills a grid of DouziBean cells, each with a name, a user-type badge from UserHelper and a
 * remote image loaded by ImageLoaderUtilV2. Cell views are cached in a DouziGridHolder, and every
 * bind attaches a new click listener carrying that cell's bean, so a recycled cell always opens
 * the profile of the bean it now shows. The placeholder bitmap and the pixel size are computed
 * once in the constructor and shared by all cells.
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
import com.selrovik.common.util.PhoneInfoUtil;
import com.selrovik.pai.R;
import com.selrovik.pai.data.DouziBean;
import com.selrovik.pai.util.UserHelper;

import java.util.ArrayList;

public class DouziGridAdapter extends InflatingAdapter{

	private ArrayList items2;
	private int imageSize;
	private Bitmap defaultBitmap;
	public DouziGridAdapter(Context context,ArrayList items){
		super(context,items);
		items2 = items;
		// An OutOfMemoryError while decoding the placeholder is only logged, leaving defaultBitmap
		// null for every later setImage call.
		try {
			defaultBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.default_avatar);
		} catch (OutOfMemoryError ex) {
			ex.printStackTrace();
		}
		// The 50dp image size is converted to pixels once for this device and used as both the
		// width and the height of each loaded image.
		imageSize = PhoneInfoUtil.dip2px(context, 50.0F);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DouziBean bean = (DouziBean) items2.get(position);
		DouziGridHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item_grid_douzi, null);
			holder = new DouziGridHolder(this);
			holder.avatar = (ImageView) convertView.findViewById(R.id.about_shop_icon);
			holder.picture = (ImageView) convertView.findViewById(R.id.follow_status);
			holder.titleText = (TextView) convertView.findViewById(R.id.about_shop_discounts);
			convertView.setTag(holder);
		}else{
			holder = (DouziGridHolder) convertView.getTag();
		}
		holder.titleText.setText(bean.getName());
	    // The view the holder calls picture receives the user-type badge, while the view it calls
	    // avatar receives the remote image below.
	    UserHelper.loadAvatar(context, bean.getUserType(), holder.picture, bean.getIconFlag());
	    
		ImageLoaderUtilV2.instance.setImage(context, holder.avatar, defaultBitmap, bean.getImageUrl(), imageSize, imageSize, 0, 0, false);
		// Replacing the listener on every bind keeps a recycled cell from opening the previous
		// bean's profile.
		convertView.setOnClickListener(new DouziItemClickListener(this, bean));
		return convertView;
	}

}
