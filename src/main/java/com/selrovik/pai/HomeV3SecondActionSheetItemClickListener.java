/*
 * Handles a row tap in avatarDialog, which is closed first. Position 0 opens a second three-row
 * sheet in photoDialog, routed to listItemClickListener. Position 1 opens UserInfoActivity with
 * the current user. Any other position only closes the dialog.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.selrovik.common.util.IntentUtil;
import com.selrovik.common.util.PhoneInfoUtil;
import com.selrovik.pai.adapter.FilterTagAdapter;
import com.selrovik.widget.ListDialog2;

import java.util.ArrayList;

class HomeV3SecondActionSheetItemClickListener implements AdapterView.OnItemClickListener {
    final HomeV3Activity activity;

    HomeV3SecondActionSheetItemClickListener(HomeV3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        activity.avatarDialog.dismiss();
        switch (position) {
            // default is written first, but the switch still matches 0 and 1 below. Only other
            // positions end up here.
            default:
                return;

            case 0:
                // photoDialog is reassigned, so whichever listener dismisses photoDialog acts on
                // this newest sheet.
                activity.photoDialog = new ListDialog2(activity, 1);
                activity.photoDialog.setCanceledOnTouchOutside(true);
                activity.photoDialog.show();
                ListView mListView = activity.photoDialog.getListView();
                mListView.setDividerHeight(PhoneInfoUtil.dip2px(activity, 9F));
                ArrayList list = new ArrayList();
                list.add(activity.getString(0x7f070186));
                list.add(activity.getString(0x7f070123));
                list.add(activity.getString(0x7f070002));
                mListView.setAdapter(new FilterTagAdapter(activity, list));
                mListView.setOnItemClickListener(activity.listItemClickListener);
                return;

            case 1:
                Bundle bundle = new Bundle();
                // The user is passed under the key userinfo, in lower case, which is the key
                // UserInfoActivity has to read.
                bundle.putParcelable("userinfo", activity.user);
                IntentUtil.redirect(activity, com.selrovik.pai.UserInfoActivity.class, false, bundle);
                return;
        }
    }
}
