/*
 * Click handler that closes the update screen by finishing its activity; the clicked view is not
 * used.
 */
package com.selrovik.pai;

import android.view.View;

class UpdateCancelListener
    implements android.view.View.OnClickListener
{

    UpdateCancelListener(UpdateActivity updateactivity)
    {
        this.activity = updateactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }

    final UpdateActivity activity;
}
