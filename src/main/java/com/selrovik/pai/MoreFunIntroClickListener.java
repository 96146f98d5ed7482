/*
 * Click handler on the more screen that opens WebViewActivity on a fixed intro page, titled with
 * the my_persecond_fun_intro string, with -1 and false.
 */
package com.selrovik.pai;

import android.view.View;

class MoreFunIntroClickListener implements View.OnClickListener{

	final MoreActivity activity;
	
	MoreFunIntroClickListener(MoreActivity activity){
		this.activity = activity;
	}
	
	public void onClick(View paramView) {
		WebViewActivity.start(activity, null, "http://static.example/mobile/goeat_funIntro/index.html?v3.2.1",
				activity.getString(R.string.my_persecond_fun_intro), null, null, -1, false);
	}

}
