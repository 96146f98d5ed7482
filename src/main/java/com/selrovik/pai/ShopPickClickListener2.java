package com.selrovik.pai;

import android.view.View;
import android.widget.TextView;

/**
 * PublishSocialActivity sets this on its who-pays row (cost_layout): each tap goes on to the next
 * cost type, 1 I pay, 2 AA, 3 you pay, and shows it.
 */
class ShopPickClickListener2 implements View.OnClickListener {
	final PublishSocialActivity activity;

	ShopPickClickListener2(PublishSocialActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.costType = activity.costType % 3 + 1;
		String[] labels = activity.getResources().getStringArray(R.array.social_pay_types);
		((TextView) activity.findViewById(R.id.cost_text)).setText(labels[activity.costType - 1]);
	}
}
