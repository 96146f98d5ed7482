/*
 * Dispatches clicks on the HomeV3Activity profile header by view id. Most ids redirect to another
 * screen through IntentUtil. The sex icon instead drives the daily check-in: it calls checkIn
 * while isVip is false, and once checked in it either toasts for a logged-in user or opens login.
 */
package com.selrovik.pai;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.selrovik.common.util.IntentUtil;

class HomeV3ItemClickListener implements View.OnClickListener {
    final HomeV3Activity activity;

    HomeV3ItemClickListener(HomeV3Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.v5_home_header_editinfo:
                Bundle bundle = new Bundle();
                // The current user is passed as a parcelable under the key userInfo to
                // MessageSettingActivity.
                bundle.putParcelable("userInfo", activity.user);
                IntentUtil.redirect(activity, com.selrovik.pai.MessageSettingActivity.class, false, bundle);
                return;

            case R.id.v5_home_header_sex:
                // isVip is set by both the check-in callback and the user-info callback. While it
                // is false, a tap on this icon starts a check-in.
                if (!activity.isVip) {
                    activity.checkIn();
                    return;
                }

                // When already checked in, a non-empty user token counts as logged in and only
                // produces a toast. With no token, login opens with request code 4, under which
                // the result returns to the activity.
                if (!TextUtils.isEmpty(PaiApp.userConfig.getUserToken())) {
                    Toast.makeText(activity, "\u4ECA\u65E5\u5DF2\u7B7E\u5230\uFF0C\u8BF7\u660E\u5929\u518D\u6765\u5427", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Intent loginIntent = new Intent();
                    loginIntent.setClass(activity, LoginActivity.class);
                    activity.startActivityForResult(loginIntent, 4);
                    return;
                }

            case R.id.v5_homeheader_follow:
                // The follow list uses mode 0 and the fans list uses mode 1. Both pass
                // user.getAvatar(), which HomeV3UserInfoCallback fills from the UserId field.
                UserFollowActivity.start(activity, 0, activity.user.getAvatar());
                return;

            case R.id.v5_homeheader_fans:
                UserFollowActivity.start(activity, 1, activity.user.getAvatar());
                return;

            case R.id.v5_home_header_sharecnt:
                IntentUtil.redirect(activity, com.selrovik.pai.HomeUserFoodActivity.class, false, null);
                return;

            case R.id.v5_home_header_albumcnt:
                IntentUtil.redirect(activity, com.selrovik.pai.HomeUserAlbumActivity.class, false, null);
                return;

            case R.id.v5_home_header_draftcnt:
                IntentUtil.redirect(activity, com.selrovik.pai.UserDraftActivity.class, false, null);
                return;

            case R.id.v5_home_header_img:
                IntentUtil.redirect(activity, com.selrovik.pai.InviteAndFollowActivity.class, false, null);
                return;
        }
    }
}
