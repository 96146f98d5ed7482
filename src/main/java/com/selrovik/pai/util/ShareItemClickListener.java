/*
 * Turns a tap on the share grid into a share. The tapped position picks the ShareSite from the
 * dialog's list, the owning ShareUtil shares to it, and then the sheet closes.
 */
package com.selrovik.pai.util;

import android.view.View;
import android.widget.AdapterView;

import com.selrovik.pai.data.ShareSite;

class ShareItemClickListener
        implements android.widget.AdapterView.OnItemClickListener
{

    final ShareDialog dialog;

    ShareItemClickListener(ShareDialog sharedialog)
    {
        dialog = sharedialog;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        ShareSite sharesite = (ShareSite)dialog.sites.get(i);
        dialog.owner.shareTo(sharesite);
        dialog.dismiss();
    }
}
