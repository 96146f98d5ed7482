package com.selrovik.pai;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.selrovik.common.util.IntentUtil;
import com.selrovik.pai.data.MessageData;

class MessageDataItemClickListener implements AdapterView.OnItemClickListener {
    final MessageActivity activity;
    MessageDataItemClickListener(MessageActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Same one-row offset between list position and noticeData index.
        MessageData item = (MessageData) activity.noticeData.get(position - 1);
        int type = item.getCode();
        Bundle bundle = new Bundle();
        // Types 2, 3, 5 and 13 open a share detail, 4 a user page and 6 a shop; other types are
        // only marked read.
        switch (type) {
            case 2:
            case 3:
            case 5:
            case 13:
                // The ShareId extra must be an Integer; the cast throws otherwise.
                PaiDetailPageActivityV3.start(activity, ((Integer) item.getExtra("ShareId")).intValue(), "");
                break;
            case 4:
                bundle.putString("uid", item.getExtra("Uid").toString());
                bundle.putInt("from", 1);
                IntentUtil.redirect(activity, HomeNotMyV3Activity.class, false, bundle);
                break;
            case 6:
                bundle.putInt("shopId", (Integer) item.getExtra("ShopId"));
                IntentUtil.redirect(activity, ShopInfosActivity.class, false, bundle);
                break;
            default:
                break;
        }
        // Notices are marked with read state 2, while messages use 1.
        item.setFlags(2);
        activity.noticeAdapter.notifyDataSetChanged();

        activity.unreadNoticeCount--;
        activity.setBadgeCount(activity.unreadNoticeCount + activity.unreadMessageCount);
    }
}
