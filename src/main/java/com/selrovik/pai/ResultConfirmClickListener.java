/*
 * Closes the profile screen with result code -1 (RESULT_OK), returning mUserId and an isFollow
 * flag that is the inverse of the following field.
 */
package com.selrovik.pai;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class ResultConfirmClickListener
    implements android.view.View.OnClickListener
{

    ResultConfirmClickListener(HomeNotMyV3Activity homenotmyv3activity)
    {
        super();
        activity = homenotmyv3activity;
    }

    public void onClick(View view)
    {
        Bundle bundle = new Bundle();
        // Negated on the way out, so following true sends isFollow false.
        bundle.putBoolean("isFollow", !activity.following);
        bundle.putString("mUserId", activity.userId);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        activity.setResult(-1, intent);
        activity.finish();
    }

    final HomeNotMyV3Activity activity;
}
