/*
 * Reacts only to the send view on InviteWeiboUserActivity, calling sendInvite with 1 when
 * weiboType is 1 and with 2 for any other weiboType.
 */
package com.selrovik.pai;

import android.view.View;

class InviteWeiboClickListener implements View.OnClickListener {
    final InviteWeiboUserActivity activity;
    InviteWeiboClickListener(InviteWeiboUserActivity activity) {
        this.activity = activity;
    }
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send:
                if(activity.weiboType==1){
                    activity.sendInvite(1);
                }else{
                    // For example, weiboType 2 and weiboType 0 both send with 2.
                    activity.sendInvite(2);
                }
                break;
            default: break;
        }
    }
}
