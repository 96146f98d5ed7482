/*
 * Starts a chat with the viewed user. Nothing happens until user has been loaded; an empty token
 * sends the visitor to LoginActivity, and otherwise MsgChatActivity opens with the user's details
 * and from set to home.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.selrovik.common.util.IntentUtil;

class MessageClickListener
    implements android.view.View.OnClickListener
{

    MessageClickListener(HomeNotMyV3Activity homenotmyv3activity)
    {
        super();
        activity = homenotmyv3activity;
    }

    public void onClick(View view)
    {
        if(activity.user != null)
        {
            if(TextUtils.isEmpty(PaiApp.userConfig.getToken()))
            {
                IntentUtil.redirect(activity, LoginActivity.class, false, null);
            } else
            {
                Bundle bundle = new Bundle();
                // username is read with getPhone and userid with getAvatar, the setters
                // UserInfoCallback filled from UserName and UserId.
                bundle.putString("username", activity.user.getPhone());
                bundle.putString("userid", activity.user.getAvatar());
                bundle.putString("from", "home");
                IntentUtil.redirect(activity, MsgChatActivity.class, false, bundle);
            }
        }
    }

    final HomeNotMyV3Activity activity;
}
