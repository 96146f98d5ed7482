/*
 * Handles a tap in the two-row dialog built by ShareUtil.showDownloadDialog. The dialog is closed
 * on any tap. Row 0 asks the system to view the stored URL with a VIEW intent, started from the
 * owner's context.
 */
package com.selrovik.pai.util;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.selrovik.widget.ListDialog;

class OpenUrlClickListener
        implements android.widget.AdapterView.OnItemClickListener
{

    final ShareUtil owner;
    final String url;
    final ListDialog dialog;

    OpenUrlClickListener(ShareUtil shareutil, ListDialog listdialog, String s)
    {
        owner = shareutil;
        dialog = listdialog;
        url = s;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // Dismissed before the switch, so the dialog closes whichever row was tapped.
        dialog.dismiss();
        // the first item opens the download page, the other one only closes the dialog
        switch (i) {
            case 0:
                Uri uri = Uri.parse(url);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                // owner.context is set by ShareUtil.show2, so that call must have run first.
                owner.context.startActivity(intent);
                break;
            default:
                break;
        }
    }
}
