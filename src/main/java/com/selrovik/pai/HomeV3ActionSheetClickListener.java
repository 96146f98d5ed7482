/*
 * Opens a three-row action sheet on HomeV3Activity when clicked. A new ListDialog2 is stored in
 * the activity's photoDialog field so that the item listener can dismiss it later. The rows come
 * from three resource strings, and taps on them go to the activity's listItemClickListener.
 */
package com.selrovik.pai;

import android.view.View;
import android.widget.ListView;

import com.selrovik.common.util.PhoneInfoUtil;
import com.selrovik.pai.adapter.FilterTagAdapter;
import com.selrovik.widget.ListDialog2;

import java.util.ArrayList;

class HomeV3ActionSheetClickListener implements View.OnClickListener {
    final HomeV3Activity activity;

    HomeV3ActionSheetClickListener(HomeV3Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.photoDialog = new ListDialog2(activity, 1);
        activity.photoDialog.setCanceledOnTouchOutside(true);
        activity.photoDialog.show();
        ListView mListView = activity.photoDialog.getListView();
        // The divider gap is given as 9 dp and converted to pixels for the device density.
        mListView.setDividerHeight(PhoneInfoUtil.dip2px(activity, 9F));
        ArrayList list = new ArrayList();
        list.add(activity.getString(0x7f070188));
        list.add(activity.getString(0x7f070189));
        list.add(activity.getString(0x7f070002));
        mListView.setAdapter(new FilterTagAdapter(activity, list));
        mListView.setOnItemClickListener(activity.listItemClickListener);
    }
}
