/*
 * Handles a tap on the check-in layout. When selectedIndex is -1 or 3, the tap checks in, or first
 * sends the user to login with request code 4 if no user id is stored. Otherwise the tap resets
 * the layout's margins to the top margin given at construction and plays a 100 ms translate from
 * 100 px to 0, then sets selectedIndex to 3.
 */
package com.selrovik.pai;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

class IndexCheckInClickListener implements View.OnClickListener {
    IndexCheckInClickListener(IndexActivity ai,int mtop) {
        activity=ai;
        tempTopMargin=mtop;
    }
    IndexActivity activity;
    int tempTopMargin;
    @Override
    public void onClick(View v) {

        // Once checkedIn is true, every tap is ignored.
        if(!activity.checkedIn){
            if (activity.selectedIndex == -1 || activity.selectedIndex == 3) {
                if (TextUtils.isEmpty(PaiApp.userConfig.getUserId())) {
                    Intent intent = new Intent();
                    intent.setClass(activity, LoginActivity.class);
                    activity.startActivityForResult(intent, 4);
                }else{
                    activity.checkIn();
                }
            } else {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.checkInLayout.getLayoutParams();
                layoutParams.setMargins(0,tempTopMargin, 0, 0);
                activity.checkInLayout.setLayoutParams(layoutParams);
                Animation animation = new TranslateAnimation(100, 0, 0, 0);
                animation.setDuration(100);
                animation.setFillAfter(true);
                activity.checkInLayout.startAnimation(animation);
                activity.selectedIndex = 3;
            }
        }
    }
}
