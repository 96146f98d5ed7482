/*
 * Handles item clicks in the share list dialog on InviteAndFollowActivity. It always closes the
 * dialog, then for position 0 opens a fixed web page through ACTION_VIEW; other positions do
 * nothing beyond closing.
 */
package com.selrovik.pai;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.selrovik.widget.ListDialog;

class WeixinShareItemListener implements AdapterView.OnItemClickListener {
    final InviteAndFollowActivity activity;
    final ListDialog dialog;
    WeixinShareItemListener(InviteAndFollowActivity activity, ListDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        dialog.dismiss();
        switch(position)
        {
            case 0:
                Uri uri = Uri.parse("http://weixin.qq.com/m");
                // ACTION_VIEW with an http Uri lets the system pick a handling app such as a
                // browser; startActivity throws ActivityNotFoundException if none exists.
                Intent intent = new Intent(Intent.ACTION_VIEW,  uri);
                activity.startActivity(intent);
                break;
            default:
                break;
        }
    }
}
