package com.selrovik.pai;

import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

/**
 * Page 0 holds the notices and page 1 the private messages. The selected tab title is
 * highlighted, the clear button shows only over a list that has items, and the private
 * messages are loaded the first time their page is shown empty.
 */
class MessagePageChangeListener implements ViewPager.OnPageChangeListener {
    final MessageActivity activity;
    MessagePageChangeListener(MessageActivity activity) {
        this.activity = activity;
    }
    public void onPageScrollStateChanged(int state) {
    }
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
    public void onPageSelected(int position) {
        activity.currentPage = position;
        activity.tabIndex = position;
        int selected = activity.getResources().getColor(R.color.message_tab_selected);
        int normal = activity.getResources().getColor(R.color.message_tab_normal);
        activity.noticeTitleText.setTextColor(position == 0 ? selected : normal);
        activity.messageTitleText.setTextColor(position == 1 ? selected : normal);
        ArrayList shown = position == 0 ? activity.noticeData : activity.messageData;
        if (shown.size() > 0) {
            activity.clearButton.setVisibility(View.VISIBLE);
            activity.clearButton.setClickable(true);
        } else {
            activity.clearButton.setVisibility(View.GONE);
        }
        if (position == 1 && activity.messageData.isEmpty()) {
            activity.messageOffset = 0;
            activity.loadMessages(false, true);
        }
    }
}
