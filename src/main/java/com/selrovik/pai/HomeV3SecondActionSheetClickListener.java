/*
 * Opens the avatar action sheet on HomeV3Activity. A new ListDialog2 is stored in avatarDialog,
 * three rows come from resource strings, and taps go to the activity's itemClickListener, which
 * can then dismiss the dialog through that field.
 */
package com.selrovik.pai;

import android.view.View;
import android.widget.ListView;

import com.selrovik.common.util.PhoneInfoUtil;
import com.selrovik.pai.adapter.FilterTagAdapter;
import com.selrovik.widget.ListDialog2;

import java.util.ArrayList;

class HomeV3SecondActionSheetClickListener implements View.OnClickListener {
    final HomeV3Activity activity;

    HomeV3SecondActionSheetClickListener(HomeV3Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing opens until activity.user has been set, which HomeV3UserInfoCallback does on
        // success. The sheet's second row passes this user on.
        if (activity.user != null) {
            activity.avatarDialog = new ListDialog2(activity, 1);
            activity.avatarDialog.setCanceledOnTouchOutside(true);
            activity.avatarDialog.show();
            ListView mListView = activity.avatarDialog.getListView();
            mListView.setDividerHeight(PhoneInfoUtil.dip2px(activity, 9F));
            ArrayList list = new ArrayList();
            list.add(activity.getString(0x7f0702ac));
            list.add(activity.getString(0x7f0702ad));
            list.add(activity.getString(0x7f070002));
            mListView.setAdapter(new FilterTagAdapter(activity, list));
            mListView.setOnItemClickListener(activity.itemClickListener);
        }
    }
}
