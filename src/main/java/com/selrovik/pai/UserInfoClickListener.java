/*
 * Opens UserInfoActivity with the loaded UserBean under the key userinfo; taps before user has
 * loaded do nothing.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.view.View;

import com.selrovik.common.util.IntentUtil;

class UserInfoClickListener
    implements android.view.View.OnClickListener
{

    UserInfoClickListener(HomeNotMyV3Activity homenotmyv3activity)
    {
        super();
        activity = homenotmyv3activity;
    }

    public void onClick(View view)
    {
        if(activity.user != null)
        {
            Bundle bundle = new Bundle();
            // putParcelable compiles here only because UserBean implements Parcelable.
            bundle.putParcelable("userinfo", activity.user);
            IntentUtil.redirect(activity, UserInfoActivity.class, false, bundle);
        }
    }

    final HomeNotMyV3Activity activity;
}
