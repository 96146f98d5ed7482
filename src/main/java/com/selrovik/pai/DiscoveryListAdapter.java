/*
 * Adapter for DiscoveryActivity's list of DiscoveryBean rows, using two layouts. Entry rows are
 * bound from their bean. Separator rows are reused as they are, and the list treats them as
 * disabled.
 */
package com.selrovik.pai;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrovik.common.util.ImageLoaderUtilV2;
import com.selrovik.pai.adapter.InflatingAdapter;
import com.selrovik.pai.data.DiscoveryBean;

import java.util.ArrayList;

/**
 * Discovery entries: icon, title, a badge while showBadge is set and the latest poster's avatar
 * when one is known. Separator rows (viewType 2) are plain gaps and take no clicks.
 */
class DiscoveryListAdapter extends InflatingAdapter {
	private final Bitmap defaultAvatar;

	DiscoveryListAdapter(DiscoveryActivity activity, ArrayList<DiscoveryBean> beans) {
		super(activity, beans);
		// Decoded once here and shared by every row as the placeholder while an avatar loads.
		defaultAvatar = BitmapFactory.decodeResource(activity.getResources(), R.drawable.default_avatar);
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Separators map to type 1 and entries to type 0, both below getViewTypeCount's 2. The
		// list therefore recycles separator views only into separator rows.
		return ((DiscoveryBean) items.get(position)).viewType == 2 ? 1 : 0;
	}

	@Override
	public boolean isEnabled(int position) {
		// Returning false makes the list ignore taps on separators and draw no press highlight on
		// them.
		return ((DiscoveryBean) items.get(position)).viewType != 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DiscoveryBean bean = (DiscoveryBean) items.get(position);
		if (bean.viewType == 2) {
			// A recycled separator needs no binding, because it shows nothing from its bean.
			return convertView != null ? convertView : inflater.inflate(R.layout.pick_discovery_divider, parent, false);
		}
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.pick_discovery_item, parent, false);
		}
		// Tags the row with its bean, so code that holds only the view can get the entry back.
		convertView.setTag(bean);
		((ImageView) convertView.findViewById(R.id.pick_discovery_icon)).setImageResource(bean.iconResId);
		((TextView) convertView.findViewById(R.id.pick_discovery_title)).setText(bean.title);
		convertView.findViewById(R.id.pick_discovery_badge).setVisibility(bean.showBadge ? View.VISIBLE : View.GONE);
		ImageView avatar = (ImageView) convertView.findViewById(R.id.pick_discovery_avatar);
		// The avatar is hidden when the bean's avatar is null or empty; otherwise it is shown and
		// loaded with the default placeholder.
		if (TextUtils.isEmpty(bean.avatar)) {
			avatar.setVisibility(View.GONE);
		} else {
			avatar.setVisibility(View.VISIBLE);
			ImageLoaderUtilV2.instance.setImage(context, avatar, defaultAvatar, bean.avatar, 0, 0, 0, 0, false);
		}
		return convertView;
	}
}
