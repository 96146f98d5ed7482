/*
 * Closes the share sheet when its cancel button is tapped, without sharing anything.
 */
package com.selrovik.pai.util;

import android.view.View;

class ShareCancelClickListener
        implements android.view.View.OnClickListener
{

    final ShareDialog dialog;

    ShareCancelClickListener(ShareDialog sharedialog)
    {
        dialog = sharedialog;
    }

    public void onClick(View view)
    {
        dialog.dismiss();
    }
}
