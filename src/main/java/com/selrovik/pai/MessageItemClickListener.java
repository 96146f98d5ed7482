package com.selrovik.pai;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.selrovik.common.util.IntentUtil;
import com.selrovik.pai.data.MessageBean;

class MessageItemClickListener implements AdapterView.OnItemClickListener {
    final MessageActivity activity;
    MessageItemClickListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter index is position minus one, matching one leading row in the list view.
        MessageBean item = (MessageBean) activity.messageData.get(position - 1);
        item.setReadState(1);
        activity.messageAdapter.notifyDataSetChanged();

        // The badge shows unread messages plus unread notices.
        activity.unreadMessageCount--;
        activity.setBadgeCount(activity.unreadMessageCount + activity.unreadNoticeCount);

        Bundle bundle = new Bundle();
        bundle.putString("username", item.getUsername());
        bundle.putString("mid", item.getMid());
        bundle.putString("from", "msg");
        bundle.putString("userid", Integer.toString(item.getUserId()));
        IntentUtil.redirect(activity, MsgChatActivity.class, false, bundle);
    }
}
